package cn.com.ixrarex.bailianmobile.libs.crypto;

/**
 * The 3DES key (24 bytes) that card PINs are encrypted with: the one set through setKey, else a
 * fixed development key.
 */
public class PinKeyProvider {
    private static byte[] key = "0123456789ABCDEFFEDCBA98".getBytes();

    public static byte[] getKey() {
        return key.clone();
    }

    public static void setKey(byte[] newKey) {
        if (newKey != null && newKey.length == 24) key = newKey.clone();
    }
}
