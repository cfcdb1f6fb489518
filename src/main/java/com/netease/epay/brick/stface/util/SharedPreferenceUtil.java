/*
 * Reads and writes strings in one private preferences file shared by the face and OCR modules,
 * always opened through the application context.
 */
package com.netease.epay.brick.stface.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face and OCR modules' preferences, e.g. which licence file is current.
 */
public class SharedPreferenceUtil {
    private static final String NAME = "epaysdk_stface";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
