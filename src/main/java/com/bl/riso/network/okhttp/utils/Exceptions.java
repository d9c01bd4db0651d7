/*
 * Formats a message from a pattern and its arguments and always throws it as an
 * IllegalArgumentException, so the method never returns normally.
 */
package com.bl.riso.network.okhttp.utils;

public class Exceptions {

    public static void throwIllegalArgument(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

}
