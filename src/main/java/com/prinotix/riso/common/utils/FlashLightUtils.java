/*
 * Declares an empty class with no fields or methods.
 */
package com.prinotix.riso.common.utils;

public class FlashLightUtils {
}
