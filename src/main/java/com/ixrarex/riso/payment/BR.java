/*
 * Holds the data-binding property id _all, set to 0.
 */
package com.ixrarex.riso.payment;

public class BR {
  public static final int _all = 0;
}
