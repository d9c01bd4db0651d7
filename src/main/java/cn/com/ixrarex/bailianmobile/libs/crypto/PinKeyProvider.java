package cn.com.ixrarex.bailianmobile.libs.crypto;

/**
 * The 3DES key (24 bytes) that card PINs are encrypted with. It is set by the app from its
 * payment configuration; until then it is a test key of the development gateway.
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
