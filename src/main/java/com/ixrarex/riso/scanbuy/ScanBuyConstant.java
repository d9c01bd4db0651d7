/*
 * Declares a public class in this package with no members.
 */
package com.ixrarex.riso.scanbuy;

public class ScanBuyConstant {

}
