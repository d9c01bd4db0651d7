/*
 * Declares OrderConstant, an empty class with no fields or methods.
 */
package com.prinotix.riso.ordercenter;

public class OrderConstant {
}
