// Stand-in for the shop's backend: the DES envelope of the gateway protocol ("data" field of a
// request, "obj" of a reply), as the app's com.bl.riso.utils.crypto.DES does it:
// DES/CBC/PKCS5Padding, key and IV from the key's first 8 bytes, UTF-8 text, Base64.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Des {
    /** The keys the app's code passes to DES (NetHelper and NetCallBack; the BLS request builders). */
    static final String[] KEYS = {"DES_KEY_PLACEHOLDER", "CHANGEME"};

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k));
        return c;
    }

    static String encrypt(String text, String key) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }
}
