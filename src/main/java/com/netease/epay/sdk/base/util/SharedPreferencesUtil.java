/*
 * Reads and writes single values in one private preferences file. Every method opens the file
 * through prefs, so any non-null Context reaches the same file.
 */
package com.netease.epay.sdk.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file.
 */
public class SharedPreferencesUtil {
    /**
     * Renaming this starts a new, empty file, and the values stored under the old name are no
     * longer read.
     */
    private static final String NAME = "epaysdk_preferences";

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context so an activity passed in is not kept alive.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void writeInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
