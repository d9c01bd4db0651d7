package com.prinotix.riso.addrmanager;

/**
 * Binding variable ids. ALL (0) stands for every bound property at once.
 */
public class BR {
  public static final int ALL = 0;

  public static final int addressBean = 4;

  public static final int selectAddressVM = 26;
}
