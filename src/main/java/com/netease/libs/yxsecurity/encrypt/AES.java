/*
 * Symmetric AES string encryption keyed from a seed string. The constructor turns the seed into a
 * 16-byte key through CryptoUtil. encrypt encodes the message, encrypts it and then Base64-encodes
 * the result. decrypt reverses those steps. Both wrap any failure in CryptoException.
 */
package com.netease.libs.yxsecurity.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    /**
     * Thrown by encrypt and decrypt, with the underlying failure set as its cause.
     */
    public static class CryptoException extends Exception {
    }

    /**
     * Holds exactly 16 bytes once construction finishes, which gives a 128-bit AES key.
     */
    public byte[] key = null;

    public AES(String seed) {

        String keyString = null;
        keyString = deriveKey(seed);

        // Only the first 16 bytes of the derived string are kept. That string must encode to at
        // least 16 bytes, or the copy throws an index error.
        key = new byte[16];
        byte[] ss = keyString.getBytes();
        for (int i = 0; i < key.length; i++) {
            key[i] = ss[i];
        }
    }

    public final byte[] decodeBase64(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public final String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public final byte[] decryptBytes(byte[] key, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(data);
    }

    public String decrypt(String message) throws CryptoException {
        try {
            // The message must be Base64, and the plaintext bytes are decoded with the platform
            // default charset.
            return new String(decryptBytes(toKeyBytes(key), decodeBase64(message)));
        } catch (Exception ex) {
            CryptoException cryptoException = new CryptoException();
            cryptoException.initCause(ex);
            throw cryptoException;
        }
    }

    public final byte[] encryptBytes(byte[] key, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(data);
    }

    public String encrypt(String message) throws CryptoException {
        try {
            // The message is encoded with the platform default charset, so decrypt must run with
            // the same charset to round-trip.
            byte[] bytes = encryptBytes(toKeyBytes(key), message.getBytes());
            return encodeBase64(bytes);
        } catch (Exception ex) {
            CryptoException cryptoException = new CryptoException();
            cryptoException.initCause(ex);
            throw cryptoException;
        }
    }

    /**
     * Wraps the bytes as an AES key spec and returns its encoded form, which is what both cipher
     * calls receive.
     */
    public final byte[] toKeyBytes(byte[] seed) throws Exception {
        SecretKeySpec key = new SecretKeySpec(seed, "AES");
        return key.getEncoded();
    }

    public final String deriveKey(String key) {
        return CryptoUtil.getInstance().getSeed(key);
    }
}
