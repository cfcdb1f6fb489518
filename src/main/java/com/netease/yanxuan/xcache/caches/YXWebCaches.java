/*
 * Holds process-wide web caches behind a lazily created singleton. One memory stream cache, sized
 * from the heap, is shared by the header cache and the full-resource cache. Each of those two is
 * built on first use and built again whenever it is found closed. The class also gives per-request
 * temp file paths under a "yx_web_res_tmp" cache directory.
 */
package com.netease.yanxuan.xcache.caches;

import android.content.Context;
import android.text.TextUtils;

import app.cache2.DiskCache;
import app.cache2.DiskStreamCache;
import app.cache2.FallbackStreamCache;
import app.cache2.MemoryStreamCache;

import app.xcache.Md5Utils2;

import app.context.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YXWebCaches {
    /**
     * volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile YXWebCaches instance = null;
    public final static int maxMemory = (int) Runtime.getRuntime().maxMemory();
    /**
     * One fifth of the maximum heap, capped at 10 MB. A 256 MB heap gives 51.2 MB, which is capped
     * to 10 MB, while a 32 MB heap gives about 6.4 MB.
     */
    public final static int memoryCacheSize = Math.min(maxMemory / 5, 1024 * 1024 * 10);

    public HeaderCache headerCache;
    public MemoryStreamCache memoryCache;
    public DiskCache fullResourceCache;
    public String tempDir;

    public Context context;

    public YXWebCaches() {
        context = AppContextHolder.getContext();
        File tmpFile = DiskStreamCache.getCacheFile(context, "yx_web_res_tmp");
        // tempDir stays null when no cache directory is available, and getTempFilePath then
        // returns null.
        if (tmpFile != null) {
            tempDir = tmpFile.getAbsolutePath();
        }
        memoryCache = new MemoryStreamCache(memoryCacheSize);
    }

    public static YXWebCaches getInstance() {
        if (instance == null) {
            synchronized (YXWebCaches.class) {
                if (instance == null) {
                    instance = new YXWebCaches();
                }
            }
        }
        return instance;
    }

    public HeaderCache getHeaderCache() {
        // A closed HeaderCache is replaced by a new one over the same shared memory cache.
        if (headerCache == null || headerCache.isClosed()) {
            headerCache = new HeaderCache(context, memoryCache);
        }
        return headerCache;
    }

    public DiskCache getFullResourceCache() {
        if (fullResourceCache == null || fullResourceCache.isClosed()) {
            DiskStreamCache sdCache = new DiskStreamCache(context, 100 * 1024 * 1024, "yx_web_fullresource_cache");
            // A 100 MB disk cache paired with the shared memory cache, so full resources and
            // headers draw on the same memory budget.
            fullResourceCache = new FallbackStreamCache(sdCache, memoryCache);
        }
        return fullResourceCache;
    }

    public String getTempFilePath(String requestId) {
        if (!TextUtils.isEmpty(tempDir)) {
            // The file name is the MD5 of requestId, so the same id always maps to the same path.
            return tempDir + File.separator + Md5Utils2.md5String(requestId);
        }
        return null;
    }

    public static final List<String> imageExtensions = new ArrayList<String>() {
        {
            add("png");
            add("jpg");
            add("jpeg");
            add("bmp");
            add("gif");
        }
    };

}
