/*
 * Loads the native patch library at most once per process and applies binary patches through it.
 * Success is reported as a path and failure as null.
 */
package com.netease.cloudmusic.utils;

import android.content.Context;

import nativelib.NativeLibLoader;

public class BsdiffPatcher {
    public static volatile boolean loaded;

    /**
     * The flag is set after a successful load, so later instances skip loadLibrary.
     */
    public BsdiffPatcher(Context context) {
        // The first check avoids locking once the flag is set. The second check, under the class
        // lock, stops two threads that both saw false from loading the library twice.
        if (!loaded) {
            synchronized (BsdiffPatcher.class) {
                if (!loaded) {
                    NativeLibLoader.loadLibrary(context, "patcher");
                    loaded = true;
                }
            }
        }
    }

    public String applyPatch(String oldPath, String patch, String newPath) {
        boolean ret = nativeApplyPatch(oldPath, patch, newPath);
        // A true result means the patched file was written at newPath. Otherwise callers get null.
        if (ret) {
            return newPath;
        }
        return null;
    }

    private native boolean nativeApplyPatch(String oldPath, String patch, String newPath);
}
