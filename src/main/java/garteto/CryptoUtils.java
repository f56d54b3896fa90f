/*
 * Wraps the crypto primitives the app needs: a fresh random 128-bit AES key, AES encryption of a
 * byte array under a given key with PKCS7 padding, and RSA encryption of a message with the public
 * key of an X.509 certificate read from the app's assets. Both encryption methods return Base64
 * text with any CRLF pairs removed. The static initializer registers the Bouncy Castle provider,
 * which the "BC" cipher lookup relies on.
 */
package garteto;

import android.content.Context;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Base64;
import utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Provides helper functionalities of crypto primitives
 */
public final class CryptoUtils
{
    /**
     * Returns the raw bytes of a new key, 16 bytes for the 128-bit size set below, in the form
     * encryptWithCipher takes as keyBytes.
     */
    public static byte[] generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        return keyGen.generateKey().getEncoded();
    }

    /**
     * The padded cipher wraps the bare AES engine with no chaining mode, so each 16-byte block is
     * encrypted on its own under keyBytes. keyBytes must be 16, 24 or 32 bytes long, or init
     * throws.
     */
    public static String encryptWithCipher(byte[] keyBytes,
        byte[] input) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new AESEngine(), new PKCS7Padding());

        cipher.init(true, new KeyParameter(keyBytes));

        // getOutputSize is an upper bound that includes padding. The real length is what
        // processBytes and doFinal report together, so the buffer is trimmed afterwards. Example:
        // 20 input bytes give 32 output bytes, and a 16-byte input also gives 32 because it gains
        // a full padding block.
        byte[] outBuf = new byte[cipher.getOutputSize(input.length)];
        int outLen = cipher.processBytes(input, 0, input.length, outBuf, 0);
        outLen+=cipher.doFinal(outBuf, outLen);

        byte[] cipherText = new byte[outLen];
        System.arraycopy(outBuf, 0, cipherText, 0, cipherText.length);

        return Base64.toBase64String(cipherText).replace("\r\n", "");
    }

    /**
     * Returns the Base64 RSA ciphertext of msg, or null when any step throws. This covers a
     * missing asset, a bad certificate, a provider lookup failure, or a msg too long for one
     * PKCS#1 v1.5 block (with a 2048-bit key, at most 245 bytes). Exceptions are logged through
     * AppUtils and not rethrown.
     */
    public static String encryptWithCertificate(byte[] msg, Context context) {
        String ret=null;
        InputStream inStream=null;
        try {
            SecureRandom random = new SecureRandom();
            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            // The certificate is opened from the app's assets and parsed again on every call.
            inStream = context.getAssets().open("fingpay_public_production.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate)cf.generateCertificate(inStream);
            inStream.close();
            RSAPublicKey pubKey = (RSAPublicKey) cert.getPublicKey();
            // Passing SecureRandom supplies the random PKCS#1 padding, so the same msg gives a
            // different ciphertext on each call.
            cipher.init(Cipher.ENCRYPT_MODE, pubKey, random);
            byte[] cipherText = cipher.doFinal(msg);

            ret = Base64.toBase64String(cipherText);
            return ret.replace("\r\n", "");

        } catch (IOException | CertificateException | NoSuchAlgorithmException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return null;
    }

    static {
        Security.addProvider(new BouncyCastleProvider());
    }
}
