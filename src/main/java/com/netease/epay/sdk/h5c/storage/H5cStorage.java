/*
 * Process-wide key-value store for web pages. The isPersistence flag on each H5cStorageMsg chooses
 * between an in-memory map and the "h5c_storage" SharedPreferences file. get fills the message's
 * value and save writes it. clear drops the memory map and the singleton, but persisted values
 * remain.
 */
package com.netease.epay.sdk.h5c.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.epay.sdk.h5c.msg.H5cStorageMsg;

import java.util.LinkedHashMap;
import java.util.Map;

public class H5cStorage {
    private static H5cStorage INSTANCE;
    private final Map<String, String> memoryCache;
    private Context context;

    private H5cStorage(Context context) {
        this.context = context;
        memoryCache = new LinkedHashMap<>();
    }

    /**
     * After clear, the next get(Context) builds a new instance with an empty memory map.
     */
    public static void clear() {
        if (INSTANCE == null) {
            return;
        }
        INSTANCE.memoryCache.clear();
        INSTANCE.context = null;
        INSTANCE = null;
    }


    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("h5c_storage", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is kept; later contexts are ignored until clear resets the
     * instance.
     */
    public static synchronized H5cStorage get(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new H5cStorage(context);
        }
        return INSTANCE;
    }

    public void get(H5cStorageMsg storageInfo) {
        if (storageInfo.isPersistence) {
            // A missing key yields null from either store.
            storageInfo.value = getSp(context).getString(storageInfo.getKey(), null);
        } else {
            storageInfo.value = memoryCache.get(storageInfo.getKey());
        }
    }

    public void save(H5cStorageMsg storageInfo) {
        if (storageInfo.isPersistence) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            getSp(context).edit().putString(storageInfo.getKey(), storageInfo.value).apply();
        } else {
            memoryCache.put(storageInfo.getKey(), storageInfo.value);
        }
    }
}
