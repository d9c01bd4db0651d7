/*
 * Only public static final int constants, so callers read them as compile-time values; allId is 0.
 */
package com.prinotix.riso.gooddetail;

/**
 * 数据绑定中的变量ID集合
 **/
public class BR {
    /*全局通用*/
    public static final int allId= 0;
    public static final int idTwelve= 12;
    public static final int idThirteen= 13;
    public static final int idFourteen= 14;
}
