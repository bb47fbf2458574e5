/*
 * Symmetric AES helpers working on text. encrypt takes UTF-8 text to ciphertext to single-line
 * Base64. decrypt reverses each step, so it accepts only output of encrypt made with the same key.
 */
package device.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS#5 padding) with a 16-byte text key, as Base64 text: the analytics SDK encrypts
 * report bodies and stored global variables with it.
 */
public class AesUtil {

    /**
     * ECB mode takes no IV, which is why init gets only the key.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes are the AES key, so they must number 16, 24 or 32, or init throws
        // InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the Base64 on one line with no newlines, ready to store as a single
        // string.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // A different key or damaged text usually fails here with a padding exception. That
        // exception is passed on to the caller.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
