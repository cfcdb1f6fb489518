// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of text under a text key (its MD5 is the AES key); the cipher text is written as hex.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static String encrypt(String plain, String key) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Md5Utils.md5(key), "AES"));
            return HexUtils.toHexString(cipher.doFinal(plain.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    public static String decrypt(String hex, String key) throws CryptoException {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Md5Utils.md5(key), "AES"));
            return new String(cipher.doFinal(data), "UTF-8");
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }
}
