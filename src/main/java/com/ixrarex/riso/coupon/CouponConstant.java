/*
 * Declares an empty class with no fields or methods.
 */
package com.ixrarex.riso.coupon;

public class CouponConstant {
}
