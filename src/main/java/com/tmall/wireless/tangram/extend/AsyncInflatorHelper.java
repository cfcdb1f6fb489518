/*
 * Keeps one process-wide AsyncLayoutInflater built on the application context. from creates it
 * lazily, while init creates it only when no context is stored yet. Because from never sets
 * sAppContext, a later init call replaces an inflator that from created.
 */
package com.tmall.wireless.tangram.extend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

/**
 * 异步渲染时需要初始化 AsyncInflatorHelper
 */
public class AsyncInflatorHelper {

    private static AsyncLayoutInflater sInflator = null;
    private static Context sAppContext;


    public static AsyncLayoutInflater from(Context context) {
        if (sInflator == null) {
            sInflator = new AsyncLayoutInflater(context.getApplicationContext());
        }
        return sInflator;
    }

    public static void init(@NonNull Context context) {
        if (sAppContext == null) {
            sAppContext = context.getApplicationContext();
            sInflator = new AsyncLayoutInflater(sAppContext);
        }
    }

    /**
     * Returns null until from or init has run.
     */
    @Nullable
    public static AsyncLayoutInflater getInflator() {
        return sInflator;
    }
}
