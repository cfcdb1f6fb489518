/*
 * Hashes text to a 32-character lowercase hexadecimal MD5 string.
 */
package com.qiyukf.basesdk.utils.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

    private MD5() {
    }

    /**
     * The lowercase hex MD5 of the text's UTF-8 bytes; null text gives null.
     */
    public static String getStringMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0..255, so -1 prints "ff" rather than a
                // sign-extended value; %02x pads to two characters, giving 32 characters in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
