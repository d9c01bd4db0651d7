/*
 * Carries a single public boolean flag, getTarget, set by the constructor.
 */
package com.ixrarex.riso.ar.utils;

public class Events {
    public boolean getTarget = false;
    public Events(boolean value) {
        this.getTarget = value;
    }
}
