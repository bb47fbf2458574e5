/*
 * Static Base64 and RSA helpers plus JWT user parsing. createSignedTicket builds a
 * random-plus-time string and passes it to encryptWithPublicKey. decryptWithKeyString hands the
 * decoded ciphertext to decryptChunks for block-by-block decryption. decryptWithPkcs8Key decrypts
 * a single block with one cipher call. Key arguments are Base64 strings of X.509 (public) or
 * PKCS#8 (private) DER bytes, except parseJwtUser, whose key is a JSON Web Key.
 */
package app.util3;

import android.util.Base64;

import app.util2.JsonUtils;

import com.quadavex.media.entity.GdUserEntity;

import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;


import javax.crypto.Cipher;

public class RsaUtils {
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final String ALGORITHM = "RSA";
    private static final String TAG = "RSAUtils";
    /**
     * Size of each ciphertext slice decryptChunks feeds to one cipher call; it must equal the RSA
     * block size of the key.
     */
    private static final int BLOCK_SIZE = 128;

    /**
     * Encoding failures are caught, so the result is "" rather than an exception; the decoded
     * bytes become text with the platform default charset.
     */
    public static String base64Decode(String str) {
        String result = "";
        try {
            result = new String(Base64.decode(str.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String base64Encode(String str) {
        String result = "";
        try {
            result = Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when verifySignature() fails, when the token has no expiration time, when it has
     * already expired, or on any exception. Callers must treat null as "no user".
     */
    public static GdUserEntity parseJwtUser(String jwtStr, String pubKey){
        try {
            JsonWebSignature jwt = new JsonWebSignature();
            jwt.setCompactSerialization(jwtStr);
            // pubKey is parsed as a JSON Web Key document, not as Base64 DER like the other
            // methods take.
            Key publicKey = PublicJsonWebKey.Factory.newPublicJwk(pubKey).getPublicKey();
            jwt.setKey(publicKey);
            if (!jwt.verifySignature())
                return null;

            JwtClaims claim = JwtClaims.parse( jwt.getPayload());
            // Despite the variable name, this holds the exp claim; only a time strictly after now
            // passes the next check.
            NumericDate audience = claim.getExpirationTime();
            if (audience == null)
                return null;

            if (!audience.isAfter(NumericDate.now()))
                return null;

            // The whole claim set is re-serialized to JSON and mapped onto GdUserEntity, so entity
            // fields bind by claim name.
            return JsonUtils.fromJson(claim.toJson(), GdUserEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String createSignedTicket(){
        String ticket = "";
        SecureRandom r = new SecureRandom();
        // i falls in 0..43, so the 10-character slice ends at index 53 at most; for example, i = 5
        // takes characters 5 through 14.
        int i = r.nextInt(44);
        String s1 = "nfdsgnGFD554RETg26rgDFrgj3kQYC3fNs5BrFzxXNwpmQExCFM7yBZH".substring(i, i + 10);
        // Seconds since the epoch as decimal digits, appended after the random slice before
        // encryption.
        String s2 = System.currentTimeMillis()/1000L +"";
        try {
            ticket = RsaUtils.encryptWithPublicKey(s1 + s2, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDc+LZKEYMYEAX/6aw/enq2MjO6EDJOO3HHypub+lrFwiBVWXzitjd2KvtrD0rInuQiqbmgGKiUDoSeiz5fFsIbND2gmrNunteJ1am8aDlWjaQ/GmTq2mVlmLwtM7u/wAgLTyJnTtsAN8MLmOBDjf4NMq+zu3WxtZxAJeHWyR/0nQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays "" when encryption throws, so callers get an empty ticket rather than an
        // exception.
        return ticket;
    }

    public static String decryptWithKeyString(String data, String privateKey) throws Exception {
        // DEFAULT decoding tolerates line breaks in the key and data, unlike the NO_WRAP decoding
        // in decryptWithPkcs8Key.
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        byte[] srcBuffer = Base64.decode(data, Base64.DEFAULT);
        byte[] resultBuffer = decryptChunks(key, srcBuffer);
        return new String(resultBuffer);
    }

    public static String encryptWithPublicKey(String data, String publicKey) throws Exception {
        // Base64 text is ASCII, so reading it as ISO-8859-1 yields the same bytes UTF-8 would.
        byte[] keyBytes = Base64.decode(publicKey.getBytes("ISO-8859-1"), Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // A single doFinal, so the UTF-8 plaintext must fit one PKCS#1 block, which is the modulus
        // size minus 11 bytes.
        byte[] encrypedData = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(encrypedData, Base64.NO_WRAP);
    }

    public static String decryptWithPkcs8Key(String data, String pkcs8Key) throws Exception {
        // Decrypts in one doFinal, so data must be exactly one RSA block; longer ciphertext needs
        // decryptWithKeyString.
        byte[] srcBuffer = Base64.decode(data.getBytes("UTF-8"), Base64.NO_WRAP);
        byte[] keyBytes = Base64.decode(pkcs8Key.getBytes("UTF-8"), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(srcBuffer));
    }

    public static byte[] decryptChunks(PrivateKey key, byte[] srcBuffer) throws Exception {
        // Each pass decrypts up to 128 bytes on its own and appends the plaintext; 256 input bytes
        // take two passes. An empty buffer skips the loop and yields an empty array.
        int offSet = 0, length = srcBuffer.length, temLen;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while ((length - offSet) > 0) {
            int blockLen = length - offSet;
            temLen = Math.min(blockLen, BLOCK_SIZE);
            byte[] cache = cipher.doFinal(srcBuffer, offSet, temLen);
            out.write(cache);
            offSet += temLen;
        }
        byte[] cleartext = out.toByteArray();
        return cleartext;
    }


}
