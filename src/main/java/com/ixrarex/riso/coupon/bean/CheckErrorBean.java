/*
 * Holds an error message text, exposing a getter but no setter.
 */
package com.ixrarex.riso.coupon.bean;

public class CheckErrorBean {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
