/*
 * Empty order-goods type with no fields or methods of its own.
 */
package com.prinotix.riso.ordercenter.bean;

public class OrderGoodsBean {
}
