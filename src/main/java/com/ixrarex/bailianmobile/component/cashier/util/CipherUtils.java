package com.ixrarex.bailianmobile.component.cashier.util;

import com.ixrarex.cashier.util.SignUtils;

/** A request's signature: MD5 of the sign source followed by the merchant key, upper case. */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static String encrypt(String source, String key) throws Exception {
        return SignUtils.sign(source, key);
    }

    public static String sign(String source, String key) throws Exception {
        return SignUtils.sign(source, key);
    }
}
