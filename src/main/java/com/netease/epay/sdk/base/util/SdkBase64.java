package com.netease.epay.sdk.base.util;

import android.util.Base64;

public class SdkBase64 {

    /**
     * Base64 without line breaks; null for null.
     */
    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
