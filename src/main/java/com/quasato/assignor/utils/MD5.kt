/*
 * Hashes strings with MD5 into 32-char lowercase hex; hashString passes the string's UTF-8 bytes,
 * and toHexString digests before hex-encoding, so callers pass raw input, not a digest.
 */
package com.quasato.assignor.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {
    private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @JvmStatic
    fun hashString(str: String): String {
        val bytes = str.toByteArray()
        return toHexString(bytes)
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun digest(bytes: ByteArray): ByteArray {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(bytes)
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        try {
            val dg = digest(bytes)
            val chars = CharArray(16 * 2)
            for (i in 0..15) {
                // ushr then and 0xf strips sign extension: byte -1 becomes int -1, shifts to
                // 0x0FFFFFFF and masks to 15, giving 'f'.
                chars[i * 2] = HEX_DIGITS[dg[i].toInt().ushr(4) and 0xf]
                chars[i * 2 + 1] = HEX_DIGITS[dg[i].toInt() and 0xf]
            }
            return String(chars)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }

        // Empty string if the digest cannot be produced.
        return ""
    }
}
