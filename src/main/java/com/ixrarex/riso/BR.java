/*
 * A public class in the application package, declared with no members.
 */
package com.ixrarex.riso;

public class BR {
}
