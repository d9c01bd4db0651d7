/*
 * Exposes three integer id constants, assigned once in a static initializer.
 */
package com.ixrarex.riso.shoppingcart;

public class BR {
    public static final int thirdId;
    public static final int secondId;
    public static final int allId;
    static {
        thirdId = 25;
        secondId = 24;
        allId = 0;
    }
}
