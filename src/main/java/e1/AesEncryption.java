/*
 * Encrypts text into a base64 string. Each encrypt call derives the key from the stored secret and
 * the given salt, draws a fresh IV, encrypts, and keeps the encoded result for getResult. encrypt
 * returns this, so encrypt(salt, data).getResult() reads the result; before any encrypt, getResult
 * returns null.
 */
package e1;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the UPI app's reply before it goes to the server: AES/CBC/PKCS5Padding under a key
 * derived by PBKDF2WithHmacSHA1 (1000 rounds, 256 bits) from the secret and the salt given. The
 * result is base64 (no wrap) of the random 16-byte IV followed by the cipher text.
 */
public class AesEncryption {
    public static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
    public static final String CIPHER = "AES/CBC/PKCS5Padding";
    public static final int ROUNDS = 1000;
    public static final int KEY_BITS = 256;

    private final char[] secret;
    private String result;

    public AesEncryption(char[] secret) {
        // The caller's array is kept as given, not copied, so later changes to it change the key.
        this.secret = secret;
    }

    public AesEncryption encrypt(String salt, String data) {
        try {
            byte[] key = SecretKeyFactory.getInstance(KEY_DERIVATION)
                    .generateSecret(new PBEKeySpec(secret, salt.getBytes(StandardCharsets.UTF_8), ROUNDS, KEY_BITS))
                    .getEncoded();
            byte[] iv = new byte[16];
            // A new random IV per call means the same salt and data give a different result each
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] message = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, message, 0, iv.length);
            System.arraycopy(sealed, 0, message, iv.length, sealed.length);
            result = Base64.encodeToString(message, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null salt or null data, surfaces as IllegalStateException
            // and leaves the previous result in place.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String getResult() {
        return result;
    }
}
