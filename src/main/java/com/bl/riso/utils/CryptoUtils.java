package com.bl.riso.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of passwords before they are sent.
 */
public class CryptoUtils {
    /** 32 lowercase hex chars of the MD5 of the UTF-8 text; null for null. */
    public static String genMD5Str(String text) {
        if (text == null) return null;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A payment password as it is sent: its MD5. */
    public static String encrypt(String password) {
        return genMD5Str(password);
    }
}
