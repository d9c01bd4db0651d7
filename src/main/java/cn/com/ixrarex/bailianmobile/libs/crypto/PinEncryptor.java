package cn.com.ixrarex.bailianmobile.libs.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a PIN as an ISO 9564 format-0 PIN block under a 3DES key, in upper-case hex.
 * The block is 0, the PIN length and the PIN digits padded with F, xored with the account
 * block (0000 and the twelve account digits, right-aligned with zeros).
 */
public class PinEncryptor {
    /**
     * @param pin       the PIN digits (4 to 12)
     * @param key       24-byte 3DES key
     * @param keyIndex  the key's index at the gateway; not part of the block
     * @param account   the account digits (all zeros for a card with none)
     * @param version   the block version; only "1" (format 0) is known
     */
    public static String encrypt(byte[] pin, byte[] key, String keyIndex, String account, String version)
            throws GeneralSecurityException {
        if (!"1".equals(version)) throw new GeneralSecurityException("unknown PIN block version " + version);
        String p = new String(pin);
        if (!p.matches("\\d{4,12}")) throw new GeneralSecurityException("PIN must be 4 to 12 digits");
        StringBuilder block = new StringBuilder("0").append(Integer.toHexString(p.length()).toUpperCase()).append(p);
        while (block.length() < 16) block.append('F');
        String acc = account == null ? "" : account.replaceAll("\\D", "");
        StringBuilder accBlock = new StringBuilder(acc.length() > 12 ? acc.substring(acc.length() - 12) : acc);
        while (accBlock.length() < 16) accBlock.insert(0, '0');
        byte[] plain = new byte[8];
        for (int i = 0; i < 8; i++) {
            int a = Integer.parseInt(block.substring(i * 2, i * 2 + 2), 16);
            int b = Integer.parseInt(accBlock.substring(i * 2, i * 2 + 2), 16);
            plain[i] = (byte) (a ^ b);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        byte[] enc = cipher.doFinal(plain);
        StringBuilder hex = new StringBuilder();
        for (byte x : enc) hex.append(String.format("%02X", x & 0xff));
        return hex.toString();
    }
}
