/*
 * Hashes bytes through HashUtils, with a string form that first encodes the text as UTF-8.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import com.ixrarex.cashier.util.HashUtils;

import java.nio.charset.StandardCharsets;

/** MD5 in lower-case hex. */
public final class DigestUtil {
    private DigestUtil() {
    }

    public static String digest(byte[] bytes) {
        return HashUtils.hash(bytes);
    }

    public static String digest(String text) {
        // UTF-8 is fixed here, so a given string gives the same digest on every device.
        return digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
