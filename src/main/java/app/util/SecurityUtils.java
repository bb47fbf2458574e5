/*
 * Hashes UTF-8 text with SHA-256 into lowercase hex and produces random UUID strings.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SecurityUtils {

    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF maps negative bytes to 0–255. The zero padding below makes every
            // byte exactly two characters, so 0x0A becomes "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String sha256(String str) {
        String encdStr = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(str.getBytes(StandardCharsets.UTF_8));
            encdStr = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If the SHA-256 lookup fails, the stack trace is printed and the initial value is
        // returned.
        return encdStr;
    }

    public static String randomUuid(){
        return UUID.randomUUID().toString();
    }
}
