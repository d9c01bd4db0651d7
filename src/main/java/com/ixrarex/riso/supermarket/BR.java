/*
 * Empty class with no fields or methods.
 */
package com.ixrarex.riso.supermarket;

public class BR {
}
