package com.prinotix.riso.common;

/**
 * generated class from variable name and value to int.
 */
public class BR {
  /**
   * Generated binding id for the viewModel variable; do not edit by hand.
   */
  public static final int viewModel = 22;
}
