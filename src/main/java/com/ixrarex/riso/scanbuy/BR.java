/*
 * Gathers three integer identifiers as public static constants for other code.
 */
package com.ixrarex.riso.scanbuy;

public class BR {
    public static final int bindingIdTwentyFour = 24;
    public static final int bindingIdFifteen = 15;
    public static final int allBindingId = 0;
}
