/*
 * Integer ids naming bindable properties for data binding; ALL is zero.
 */
package com.ixrarex.riso.selfserviceorderfood;

public class BR {
  public static final int ALL = 0;

  public static final int goodsDetail = 11;

  public static final int orderDetail = 16;

  public static final int orderDetailVM = 17;
}
