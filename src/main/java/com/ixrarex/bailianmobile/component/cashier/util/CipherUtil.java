package com.ixrarex.bailianmobile.component.cashier.util;

import com.bl.pay.utils.AESUtils;

/** A card number or password encrypted with AES/CBC under key and iv: hex of the iv, then of the cipher text. */
public final class CipherUtil {
    private CipherUtil() {
    }

    public static String encrypt(String key, String plain, String iv) throws Exception {
        return AESUtils.encryptAes(plain, key, iv);
    }
}
