package com.ixrarex.riso.selfserviceorderfood;

/**
 * 描述：自助点单服务常量
 */

public class SsofConstant {
}
