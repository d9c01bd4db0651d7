/*
 * Holds four fixed integer ids named all, check, coupon and couponBean.
 */
package com.ixrarex.riso.coupon;

public class BR {
  public static final int all = 0;
  
  public static final int check = 6;
  
  public static final int coupon = 7;
  
  public static final int couponBean = 8;
}
