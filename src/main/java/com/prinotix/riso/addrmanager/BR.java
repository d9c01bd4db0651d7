/*
 * Holds integer ids for data-binding properties; some names share an id, as ALL and all at 0 and
 * addressBean and address_bean at 4.
 */
package com.prinotix.riso.addrmanager;

public class BR {
  public static final int ALL = 0;

  public static final int all = 0;

  public static final int addrAlias = 1;

  public static final int address = 2;

  public static final int addressSplit = 3;

  public static final int addressBean = 4;

  public static final int address_bean = 4;

  public static final int defaultFlag = 5;

  public static final int receiverMphone = 6;

  public static final int receiverName = 7;

  public static final int selectAddressVM = 26;
}
