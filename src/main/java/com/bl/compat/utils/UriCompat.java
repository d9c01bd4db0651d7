/*
 * An empty public class with no fields or methods, so it holds no state or behavior.
 */
package com.bl.compat.utils;

public class UriCompat {
}
