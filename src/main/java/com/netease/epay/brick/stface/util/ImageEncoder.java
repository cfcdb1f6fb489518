package com.netease.epay.brick.stface.util;

import android.util.Base64;

/**
 * Base64 of images and request bodies, without line breaks.
 */
public class ImageEncoder {

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
