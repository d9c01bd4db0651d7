/*
 * Declares an empty public class with no constants, fields or methods.
 */
package com.prinotix.riso.common;

public class RisoSpConstant {
}
