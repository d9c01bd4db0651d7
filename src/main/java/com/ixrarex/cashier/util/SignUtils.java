package com.ixrarex.cashier.util;

import java.nio.charset.StandardCharsets;

/** A request's signature: MD5 of the sign source followed by the merchant key, upper case. */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String source, String key) throws Exception {
        return HashUtils.hash((source + key).getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
