/*
 * Integer ids of this module's data-binding variables; _all at 0 stands for every variable.
 */
package com.ixrarex.riso.comment;

/**
 * 数据绑定中的变量ID集合
 **/
public class BR {
    public static final int _all = 0;
    public static final int commentGoods = 1;
    public static final int viewModel = 2;
    public static final int vm = 3;
}
