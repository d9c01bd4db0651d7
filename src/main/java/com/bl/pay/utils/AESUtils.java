/*
 * Provides hex encoding, SHA-256 digests, a key-mixed signature and AES encryption.
 * encrypt(String,String) hashes the content's UTF-8 bytes followed by the upper-cased MD5 text of
 * the key. encryptAes zero-extends the plaintext, encrypts it with AES/CBC/NoPadding and returns
 * the IV hex followed by the ciphertext hex. Failures are printed, never thrown.
 */
package com.bl.pay.utils;

import com.quasato.assignor.utils.MD5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static String toHexUpper(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b: digest) {
            // Masking with 0xFF keeps negative bytes positive: (byte)-1 becomes "ff" and then
            // "FF", and 0x0A is padded to "0A".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            builder.append(hex.toUpperCase());
        }
        return builder.toString();
    }

    public static String sha256Hex(byte[] in) {
        try {
            return toHexUpper(encrypt(in, "SHA-256"));
        }catch (Throwable e) {
            e.printStackTrace();
            // Any failure returns an empty string. A successful SHA-256 result is always 64
            // characters.
            return "";
        }
    }

    public static String sha256HexOfString(String in) {
        // getBytes() here uses the platform default charset, while encrypt(String,String) fixes
        // UTF-8.
        return sha256Hex(in.getBytes());
    }

    public static byte[] encrypt(byte[] in, String algorithm) throws NoSuchAlgorithmException {
        MessageDigest md;
        md = MessageDigest.getInstance(algorithm);
        return md.digest(in);
    }




    public static String encrypt(String content, String signByKey128) {
        // MD5.hashString's result is upper-cased, and its UTF-8 bytes are appended after the
        // content bytes before SHA-256.
        String md5Signed = MD5.hashString(signByKey128).toUpperCase();
        Charset charset = StandardCharsets.UTF_8;
        return sha256Hex(concat(content.getBytes(charset), md5Signed.getBytes(charset)));
    }

    /**
     * 拼接两个byte数组
     * @param data1
     * @param data2
     * @return
     */
    public static byte[] concat(byte[] data1 ,byte[] data2){
        byte[] data3=new byte[data1.length+data2.length];
        System.arraycopy(data1, 0, data3, 0, data1.length);
        System.arraycopy(data2, 0, data3, data1.length, data2.length);
        return data3;
    }


    public static String encryptAes(String rawContent, String aesKey, String ivParameter){

        try{
            // The branch tests the character length. For any other length the bytes are doubled
            // with zeros, so 10 bytes become 20, and aesEncrypt then fills them to 32.
            if(rawContent.length() != 16){
                byte[] newByte = padToDoubleLength(rawContent.getBytes());
                byte[] newAes = aesEncrypt(aesKey.getBytes(), newByte, ivParameter);
                // The first 2×(IV byte count) characters are the IV. If aesEncrypt returned null,
                // toHex gives "" and only the IV hex is returned.
                return toHex(ivParameter.getBytes()) + toHex(newAes);
            }else{
                byte[] newAes = aesEncrypt(aesKey.getBytes(), rawContent.getBytes(), ivParameter);
                return toHex(ivParameter.getBytes()) + toHex(newAes);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] aesEncrypt(byte[] raw, byte[] clear,String ivParameterSpec) {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        byte[] encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");// "算法/模式/补码方式"
            int blockSize = cipher.getBlockSize();
            int plaintextLength = clear.length;
            // NoPadding needs whole blocks, so the length is rounded up: 20 becomes 32 with
            // 16-byte blocks. The new array's extra bytes stay zero.
            if ((plaintextLength % blockSize) != 0) {
                plaintextLength += (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(clear, 0, plaintext, 0, clear.length);

            // The key and IV come straight from the strings' bytes; a size that AES rejects makes
            // init throw, and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec,new IvParameterSpec(ivParameterSpec.getBytes()));//使用加密的key初始化，并使其处于加密模式
            encrypted = cipher.doFinal(plaintext);

        }catch (Exception e){
            e.printStackTrace();
        }
        return encrypted;
    }

    //  将字节数组转换成16进制字符串
    public static String toHex(byte[] b) {
        if(b == null) return "";
        StringBuffer strBuf = new StringBuffer(b.length * 2);
        int i = 0;
        while (i < b.length) {
            appendHexByte(strBuf, b[i]);
            i++;
        }
        return strBuf.toString();
    }


    /**
     * byte数组后面补零
     * @param bytestr
     * @return
     */
    public static byte[] padToDoubleLength(byte[] bytestr) {
        // Output is twice the input length with a zero tail: {1,2} becomes {1,2,0,0}. An empty
        // input gives an empty array.
        byte[] bytenew = new byte[bytestr.length * 2];
        for (int i = 0; i < bytestr.length; i++)
            bytenew[i] = bytestr[i];

        for (int i = bytestr.length; i < (bytestr.length * 2); i++)
            bytenew[i] = 0;

        return bytenew;
    }

    public static void appendHexByte(StringBuffer buf, byte b) {
        // The mask after the shift drops sign extension, so (byte)0xA5 gives 'A' and then '5'.
        buf.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));

    }
}
