package com.prinotix.riso.ordercenter;

/**
 * Binding variable ids of this module. _all (0) stands for every bound property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int check = 1;

  public static final int coupon = 2;

  public static final int couponBean = 3;

  public static final int orderAffirmVM = 4;

  public static final int orderDetailVM = 5;

  public static final int orderInvoiceVM = 6;

  public static final int orderResultSuccessVM = 7;

  public static final int outOfStockItemBean = 8;

  public static final int select = 9;

  public static final int selectAddressVM = 10;

  public static final int item = 11;

  public static final int viewModel = 12;
}
