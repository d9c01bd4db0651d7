/*
 * Integer constants naming data binding variables, used as binding identifiers.
 */
package com.ixrarex.riso.mine;

public class BR {
  public static final int all = 0;

  public static final int selectAddressVM = 3;

  public static final int viewModel = 9;
}
