package com.netease.libs.yxsecurity.encrypt;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's encryption and digest helper. init sets the device key that encrypt and decrypt use;
 * the AES key is derived from it by getSeed.
 */
public class CryptoUtil {

    public static class CryptoException extends Exception {
        public CryptoException(Throwable cause) {
            super(cause);
        }
    }

    private static final CryptoUtil INSTANCE = new CryptoUtil();

    private volatile String mKey = "";

    public static CryptoUtil getInstance() {
        return INSTANCE;
    }

    public void init(String key) {
        mKey = key == null ? "" : key;
    }

    public void initKey(String key) {
        init(key);
    }

    /**
     * The AES seed of a key: the MD5 of the key in hex, of which AES takes the first 16 bytes.
     */
    public String getSeed(String key) {
        return md5String(key == null ? "" : key);
    }

    /**
     * AES with the device key, Base64; null when the text can't be encrypted.
     */
    public String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            return new AES(mKey).encrypt(content);
        } catch (AES.CryptoException e) {
            return null;
        }
    }

    /**
     * The reverse of encrypt; null when the text is not one that encrypt made with this key.
     */
    public String decrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            return new AES(mKey).decrypt(content);
        } catch (AES.CryptoException e) {
            return null;
        }
    }

    /**
     * AES with the given 16-byte key, Base64.
     */
    public String encrypt(String content, byte[] key) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    public String decrypt(String content, byte[] key) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * MD5 of the UTF-8 text, lower-case hex.
     */
    public String md5String(String content) {
        if (content == null) {
            return null;
        }
        MessageDigest md5 = newMd5();
        return toHex(md5.digest(content.getBytes(StandardCharsets.UTF_8)));
    }

    public String digest(String content) {
        return md5String(content);
    }

    public String getMD5(String content) {
        return md5String(content);
    }

    /**
     * MD5 of the file's bytes, lower-case hex; null when the file can't be read.
     */
    public String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest md5 = newMd5();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                md5.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return toHex(md5.digest());
    }

    public String md5File(File file) {
        return getFileMd5(file);
    }

    /**
     * URL- and file-name-safe Base64 of the UTF-8 text, on one line.
     */
    public String encodeUtf8Base64(String content) {
        if (content == null) {
            return null;
        }
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static MessageDigest newMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
