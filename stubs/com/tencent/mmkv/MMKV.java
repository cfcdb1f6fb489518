// Working replacement for MMKV (its native code can't load on the JVM): each store is a SharedPreferences file, written on each put.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final String name;
    private final int prefsMode;

    private MMKV(String name, int prefsMode) {
        this.name = name;
        this.prefsMode = prefsMode;
    }

    /** The store's file in the application that initialize was last given (a store outlives no process). */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(name, prefsMode);
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        int prefsMode = mode == MULTI_PROCESS_MODE ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return new MMKV("mmkv_" + mmapID, prefsMode);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public MMKV putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs().edit().remove(key).apply();
        return this;
    }

    public MMKV clear() {
        prefs().edit().clear().apply();
        return this;
    }

    /** Each change is written when it is made: nothing is left to write here. */
    public void apply() {
    }
}
