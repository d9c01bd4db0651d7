/*
 * Encodes bytes as standard Base64 text with '=' padding, and decodes such text back into bytes.
 * encode packs each 3-byte group into a 24-bit number and writes four alphabet characters for it,
 * finishing a 1- or 2-byte tail with padding. decode runs decodeToStream into a
 * ByteArrayOutputStream, which turns each 4-character group back into up to 3 bytes through
 * decodeSextet. Encoded output contains no line breaks.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * @Description: Provides Base64 encoding and decoding.
 */
public class Base64 {

    /**
     * Base64 alphabet (index 0-63)
     */
    private static final char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Returns the value 0-63 for a Base64 code character
     */
    private static int decodeSextet(char code) {

        // '=' yields 0 so a padded group still decodes arithmetically; any character outside the
        // alphabet throws a RuntimeException that reaches decode's caller.
        if (code >= 'A' && code <= 'Z') {
            // char ('A'-'Z') values are 0-25
            return code - 'A';
        } else if (code >= 'a' && code <= 'z') {
            // char ('a'-'z') values are 26-51
            return code - 'a' + 26;
        } else if (code >= '0' && code <= '9') {
            // char ('0'-'9') values are 52-61
            return code - '0' + 52;
        } else if (code == '+') {
            // char ('+') value is 62
            return 62;
        } else if (code == '/') {
            // char ('/') value is 63
            return 63;
        } else if (code == '=') {
            // no value padding atom;
            return 0;
        } else {
            throw new RuntimeException("unexpected code: " + code);
        }
    }

    /**
     * description：encodes bytes as a Base64 string.
     */
    public static String encode(byte[] s) {

        // Empty input skips the loop and both tail cases, so the result is an empty string.
        int length = s.length;
        StringBuffer buffer = new StringBuffer(s.length * 3 / 2);
        int parcel = length - 3;
        int current, buff;
        for (current = 0, buff = 0; current <= parcel; current += 3) {
            // "Man" (0x4D 0x61 0x6E) packs to 0x4D616E, whose 6-bit slices 19, 22, 5 and 46 give
            // "TWFu".
            int triple = ((s[current] & 0xFF) << 16 ) |
                    ((s[current + 1] & 0xFF) << 8 ) |
                    (s[current + 2] & 0xFF);
            buffer.append(ALPHABET[(triple >> 18) & 0x3F]);
            buffer.append(ALPHABET[(triple >> 12) & 0x3F]);
            buffer.append(ALPHABET[(triple >> 6) & 0x3F]);
            buffer.append(ALPHABET[triple & 0x3F]);

            if (buff++ >= 14) {
                buff = 0;
            }
        }
        String pad = "";
        // Two leftover bytes fill 16 bits, enough for three characters plus one '=', so "Ma"
        // becomes "TWE="; one leftover byte gives two characters plus "==".
        if (current == length - 2) {
            int singlet = 0;
            singlet |= (s[current] & 0xFF) << 16;
            singlet |= (s[current + 1] & 0xFF) << 8;
            buffer.append(ALPHABET[(singlet >> 18) & 0x3F]);
            buffer.append(ALPHABET[(singlet >> 12) & 0x3F]);
            buffer.append(ALPHABET[(singlet >> 6) & 0x3F]);
            pad = "=";
            buffer.append(pad);
        } else if (current == length - 1) {
            int singlet = 0;
            singlet |= (s[current] & 0xFF) << 16;
            buffer.append(ALPHABET[(singlet >> 18) & 0x3F]);
            buffer.append(ALPHABET[(singlet >> 12) & 0x3F]);
            pad = "==";
            buffer.append(pad);
        }
        return buffer.toString();
    }

    /**
     * decode a Base64 string into the stream
     */
    private static void decodeToStream(String atom, OutputStream out) throws IOException {

        int length = atom.length();
        int decima;
        int i = 0;
        while (true) {
            // skip whitespace and control characters
            while (i < length && atom.charAt(i) <= ' ') {
                i++;
            }
            if (i == length) {
                return;
            }
            // Whitespace is skipped only between groups, and each group needs four characters, so
            // a shorter remainder throws StringIndexOutOfBoundsException; "TWE=" gives 19<<18 +
            // 22<<12 + 4<<6 + 0 = 0x4D6100.
            decima = (decodeSextet(atom.charAt(i)) << 18) + (decodeSextet(atom.charAt(i + 1)) << 12) + (decodeSextet(atom.charAt(i + 2)) << 6) + (decodeSextet(atom.charAt(i + 3)));
            out.write((decima >> 16) & 0xFF);

            // '=' in the third position means a single byte and in the fourth means two bytes;
            // decoding stops at that point, so any text after a padded group is ignored.
            if (atom.charAt(i + 2) == '=') {
                return;
            }

            out.write((decima >> 8) & 0xFF);
            if (atom.charAt(i + 3) == '=') {
                return;
            }

            out.write(decima & 0xFF);
            i += 4;
        }
    }

    /**
     * decode a BASE64 string to bytes
     */
    public static byte[] decode(String atom) {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            decodeToStream(atom, buffer);
        } catch (IOException e) {
            // The checked IOException comes from the OutputStream signature and is rethrown
            // unchecked without its cause.
            throw new RuntimeException();
        }
        byte[] code = buffer.toByteArray();
        try {
            buffer.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return code;
    }
}
