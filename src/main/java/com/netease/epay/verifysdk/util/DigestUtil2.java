/*
 * Hashing helpers that return hex strings: SHA-256 in lowercase, MD5 in uppercase, MD5 with a salt
 * appended to the data, and a fixed slice of a licence id used as a key.
 */
package com.netease.epay.verifysdk.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil2 {

    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Maps each byte's high nibble and then its low nibble to an uppercase digit, giving two
     * characters per byte.
     */
    public static String toHexString(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            sb.append(HEX_DIGITS[(digest[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[digest[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Hashes the bytes in the platform default charset, and returns an empty string if SHA-256 is
     * unavailable.
     */
    public static String sha256Hex(String data) {
        try {
            MessageDigest intance = MessageDigest.getInstance("SHA-256");
            intance.update(data.getBytes());
            String result = toHexString(intance.digest());
            return result.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The final toUpperCase undoes the lowercase step, so the result is uppercase hex. If hashing
     * throws, the input itself is returned uppercased.
     */
    public static String md5Hex(String orgin) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(orgin.getBytes("UTF-8"));
            orgin = toHexString(md5.digest());
            orgin = orgin.toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return orgin.toUpperCase();
    }

    public static String md5WithSalt(String data, String salt) {
        String s = new StringBuilder(data).append(salt).toString();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException("no md5 support");
        }

        try {
            digest.update(s.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
        }

        // toUpperHex pads bytes below 0x10 with a leading zero, so each byte still gives two
        // digits.
        return toUpperHex(digest.digest());
    }

    public static String toUpperHex(byte[] digest) {
        StringBuffer sb = new StringBuffer(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            if ((digest[i] & 0xFF) < 0x10) {
                sb.append("0");
            }
            sb.append(Long.toString(digest[i] & 0xFF, 16));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Returns the 25 characters from index 4 up to 29, which throws for ids shorter than 29. A
     * null or empty id yields the fixed default constant.
     */
    public static String extractKey(String licenseId) {
        if (!TextUtils.isEmpty(licenseId))
            return licenseId.substring(4, 29);
        else
            return "DEFAULT_SIGN_KEY_PLACEHOLDER";//默认的
    }
}
