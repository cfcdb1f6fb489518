/*
 * Decodes standard-alphabet Base64 text through Android's Base64 with default flags.
 */
package com.netease.epay.sdk.base.crypto;

import android.util.Base64;

public class Base64Wrapper {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
