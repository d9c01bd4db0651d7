/*
 * Wraps the MD5 helper so that signing code hashes bytes to hex through a single call.
 */
package com.ixrarex.cashier.util;

import com.quasato.assignor.utils.MD5;

/** MD5 in lower-case hex. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(byte[] bytes) {
        return MD5.toHexString(bytes);
    }
}
