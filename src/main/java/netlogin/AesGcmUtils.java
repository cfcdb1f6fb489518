/*
 * Encrypts and decrypts text with AES in GCM mode. The raw bytes of the seed string form the key
 * and the raw bytes of the iv string form the nonce, and the ciphertext travels as URL-safe Base64
 * without line breaks.
 */
package netlogin;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmUtils {
    public static String encrypt(String cleartext, String seed,String iv) throws Exception {
        //密钥
        byte[] rawKey=seed.getBytes();

        // For AES the seed must be 16, 24 or 32 bytes long, or cipher.init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv.getBytes()));
        byte[] result = cipher.doFinal(cleartext.getBytes());
        // Flags 2 | 8 are Base64.NO_WRAP | Base64.URL_SAFE, the same flags decrypt passes.
        return Base64.encodeToString(result, 2 | 8);
    }
    public static String decrypt(String encrypted, String seed,String iv) throws Exception {
        byte[] rawKey=seed.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv.getBytes()));
        byte[] rawText = Base64.decode(encrypted,Base64.NO_WRAP | Base64.URL_SAFE);
        // doFinal checks the 128-bit tag that encrypt appended and throws if the data, key or iv
        // do not match.
        byte[] result = cipher.doFinal(rawText);
        return new String(result);
    }

}
