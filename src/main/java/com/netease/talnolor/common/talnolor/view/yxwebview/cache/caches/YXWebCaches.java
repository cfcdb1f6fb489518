/*
 * Process-wide singleton that owns the web view caches: a header cache and two tiered disk caches
 * of 100 MiB and 20 MiB, all handed the same memory cache. Each getter builds its cache on first
 * call and builds a new one whenever the previous one reports closed. getCacheFilePath names
 * temporary files by a digest of the URL.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches;

import android.content.Context;
import android.text.TextUtils;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xcache.loader.ResourceCache;
import app.cache.DiskCache;
import app.cache.FileCache;
import app.cache.MemoryCache;
import app.cache.TieredCache;
import app.context.AppContextHolder;

public class YXWebCaches {
    public static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    /**
     * One fifth of the maximum heap, capped at 10 MiB; with a 256 MiB heap, 51.2 MiB is cut to
     * 10,485,760 bytes, while a 40 MiB heap gives 8 MiB.
     */
    public static final int memoryCacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 5, 10 * 1024 * 1024);
    public static final List<String> imageExtensions = new ArrayList<String>() {{
        add("png");
        add("jpg");
        add("jpeg");
        add("bmp");
        add("gif");
    }};
    public static volatile YXWebCaches instance;
    public HeaderCache headerCache;
    public DiskCache fullResourceCache;
    public DiskCache globalResourceCache;
    public MemoryCache memoryCache;
    public String tmpPath;
    public Context context;

    public YXWebCaches() {
        context = AppContextHolder.getContext();
        File tmpDir = FileCache.createCacheFile(context, "yx_web_res_tmp");
        if (tmpDir != null) {
            tmpPath = tmpDir.getAbsolutePath();
        }
        memoryCache = new MemoryCache(memoryCacheSize);
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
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

    public ResourceCache getGlobalCache() {
        return ResourceCache.getInstance();
    }

    public HeaderCache getHeaderCache() {
        if (headerCache == null || headerCache.isCacheClosed()) {
            headerCache = new HeaderCache(context, memoryCache);
        }
        return headerCache;
    }

    public DiskCache getFullResourceCache() {
        if (fullResourceCache == null || fullResourceCache.isClosed()) {
            // 100L * 1024 * 1024 = 104,857,600 bytes on disk under yx_web_fullresource_cache.
            FileCache disk = new FileCache(context, 100L * 1024 * 1024, "yx_web_fullresource_cache");
            fullResourceCache = new TieredCache(disk, memoryCache);
        }
        return fullResourceCache;
    }

    /**
     * The resources every page shares (web fonts), kept apart from the page resources.
     */
    public DiskCache getGlobalResourceCache() {
        if (globalResourceCache == null || globalResourceCache.isClosed()) {
            FileCache disk = new FileCache(context, 20L * 1024 * 1024, "yx_web_global_cache");
            globalResourceCache = new TieredCache(disk, memoryCache);
        }
        return globalResourceCache;
    }

    public String getCacheFilePath(String url) {
        String ret = null;
        // Returns null when createCacheFile returned null in the constructor, since tmpPath then
        // was never set.
        if (!TextUtils.isEmpty(tmpPath)) {
            ret = tmpPath + File.separator + CryptoUtil.getInstance().digest(url);
        }
        return ret;
    }
}
