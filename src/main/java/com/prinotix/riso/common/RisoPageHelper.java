/*
 * Declares an empty public class that has no fields or methods.
 */
package com.prinotix.riso.common;

public class RisoPageHelper {
}
