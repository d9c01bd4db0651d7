/*
 * Empty public class; it declares no fields, methods or constructors.
 */
package com.bl.riso.log.util;

public class ExternalUnderFroyoUtils {
}
