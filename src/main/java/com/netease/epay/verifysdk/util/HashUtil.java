/*
 * Digest helpers that turn text into hex strings. sha1, sha256Hex and md5Hex hash the text with
 * MessageDigest and render the bytes through toHex. md5Concat hashes the text followed by a salt
 * and renders it through toUpperHex. shortenKey cuts a key down to a fixed-length slice.
 */
package com.netease.epay.verifysdk.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具类
 *
 */
public class HashUtil {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Writes two characters per byte, high nibble first, in uppercase. The masks strip sign
     * extension, so byte 0x0A gives "0A" and byte -1 gives "FF".
     */
    public static String toHex(byte[] raw) {
        StringBuilder sb = new StringBuilder(2 * raw.length);
        for (int i = 0; i < raw.length; i++) {
            sb.append(HEX_DIGITS[(raw[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS[raw[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Gives the same result as toHex by another route. Values below 16 get a leading "0", so each
     * byte yields exactly two digits. For example, 0x05 gives "05", and 0xAB gives "ab", which is
     * uppercased to "AB".
     */
    private static String toUpperHex(byte[] input) {

        StringBuffer buffer = new StringBuffer(input.length * 2);
        long temp;
        for (int i = 0; i < input.length; i++) {
            temp = input[i];
            if ((temp & 0xff) < 16)
                buffer.append("0");
            buffer.append(Long.toString((temp & 0xff), 16));
        }

        return buffer.toString().toUpperCase();
    }

    /**
     * Lowercase hex of the SHA-1 of the UTF-8 text.
     */
    public static String sha1(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"));
            return toHex(md.digest()).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String sha256Hex(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Encodes the text with the platform default charset. The result is 64 lowercase hex
            // characters, or "" if SHA-256 is unavailable.
            md.update(password.getBytes());
            return toHex(md.digest()).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5Hex(String message) {
        // If hashing throws, the original message is returned instead of a hash. The final
        // toUpperCase makes either result uppercase.
        String digest = message;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(message.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            digest = toHex(bytes);
            digest = digest.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest.toUpperCase();
    }

    /**
     * The salt is appended after str, so "abc" with salt "xyz" hashes "abcxyz". A missing MD5
     * algorithm becomes an IllegalArgumentException; otherwise the result is 32 uppercase hex
     * characters.
     */
    public static String md5Concat(String str, String salt) {
        String strBuffering = new StringBuilder(str).append(salt).toString();

        MessageDigest md5;

        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("no md5 support");
        }

        try {
            md5.update(strBuffering.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            // do nothing
        }

        return toUpperHex(md5.digest());
    }

    public static String shortenKey(String oldKey){
        if (!TextUtils.isEmpty(oldKey)) {
            // Keeps characters 4 through 28, which is 25 characters, so a non-empty key must have
            // at least 29 characters. A null or empty key returns a fixed built-in value instead.
            return oldKey.substring(4, 29);
        }
        return "QmvT6nQ~:iNVBf:gJ9^tv5lad";
    }
}
