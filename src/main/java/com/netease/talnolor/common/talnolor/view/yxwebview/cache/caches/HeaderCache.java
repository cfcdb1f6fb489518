/*
 * Keeps per-URL response headers and a ResponseInfo in a layered disk-and-memory cache and turns
 * stored validators into conditional request headers: getConditionalHeaders reads headers via
 * getResponseHeaders, finds each validator with firstValue and renames it. Reads and writes are
 * skipped while the cache is closed, which isCacheClosed lets the owner detect.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches;

import android.content.Context;
import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import xcache.loader.CacheKeys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.collection.CollectionUtils2;
import app.cache.Cache;
import app.cache.FileCache;
import app.cache.StreamUtils;
import cachelib.LayeredObjectCache;

public class HeaderCache {
    /**
     * Maps a response validator to the request header that echoes it, e.g. a stored ETag of "v1"
     * becomes If-None-Match: "v1".
     */
    public static final Map<String, String> conditionalHeaders = new HashMap<String, String>() {{
        put("ETag", "If-None-Match");
        put("Last-Modified", "If-Modified-Since");
    }};
    public LayeredObjectCache cache;

    public HeaderCache(Context context, Cache memoryCache) {
        // 2L * 1024 * 1024 = 2,097,152 bytes for the disk layer; the memory layer is supplied by
        // the caller.
        FileCache disk = new FileCache(context, 2L * 1024 * 1024, "webview_header_cache");
        cache = new LayeredObjectCache(disk, memoryCache);
    }

    public ResponseInfo getResponseInfo(String url) {
        String key = CacheKeys.otherHeaderKey(url);
        ResponseInfo ret = null;
        if (StreamUtils.isOpen(cache)) {
            ret = cache.getObject(key, null, ResponseInfo.class);
        }
        return ret;
    }

    public Map<String, String> getConditionalHeaders(String url) {
        Map<String, String> ret = new HashMap<>();
        Map<String, List<String>> headers = getResponseHeaders(url);

        // When the stored headers are empty the result is an empty map.
        if (CollectionUtils2.isEmpty(headers)) {
            return ret;
        }

        for (Map.Entry<String, String> en : conditionalHeaders.entrySet()) {
            String first = firstValue(en.getKey(), headers);
            if (!TextUtils.isEmpty(first)) {
                ret.put(en.getValue(), first);
            }
        }
        return ret;
    }

    /**
     * Tries an exact key match first, then a case-insensitive scan that skips null keys, so a
     * stored "etag" still matches "ETag"; only the first value of the list is used.
     */
    public final String firstValue(String key, Map<String, List<String>> headers) {
        List<String> kls = headers.get(key);
        if (kls == null) {
            for (Map.Entry<String, List<String>> en : headers.entrySet()) {
                if (en.getKey() != null && en.getKey().equalsIgnoreCase(key)) {
                    kls = en.getValue();
                    break;
                }
            }
        }
        return CollectionUtils2.first(kls);
    }

    public Map<String, List<String>> getResponseHeaders(String url) {
        String key = CacheKeys.resHeaderKey(url);
        Map<String, List<String>> ret = null;
        if (StreamUtils.isOpen(cache)) {
            // Unchecked cast: the entry is assumed to be what saveResponseHeaders wrote under the
            // same key.
            ret = (Map<String, List<String>>) cache.get(key, null);
        }
        return translateNullKeys(ret, true);
    }

    public boolean isCacheClosed() {
        return cache == null || cache.isClosed();
    }

    public void saveResponseInfo(String url, ResponseInfo responseInfo) {
        String key = CacheKeys.otherHeaderKey(url);
        if (StreamUtils.isOpen(cache)) {
            cache.put(key, responseInfo);
        }
    }

    public void saveResponseHeaders(String url, Map<String, List<String>> headers) {
        // A null map is saved as an empty one, and keys are translated before the put so a null
        // header key is stored as the placeholder.
        headers = headers == null ? new HashMap<String, List<String>>() : headers;
        headers = translateNullKeys(headers, false);
        String key = CacheKeys.resHeaderKey(url);
        if (StreamUtils.isOpen(cache)) {
            cache.put(key, headers);
        }
    }

    // 保存时把null key替换为占位字符串，读取时再还原
    public final Map<String, List<String>> translateNullKeys(Map<String, List<String>> init, boolean restore) {
        if (CollectionUtils2.isEmpty(init)) {
            return init;
        }

        // Builds a new map, so the caller's map is left unchanged; a header whose name equals the
        // placeholder would come back as the null key.
        Map<String, List<String>> ret = new HashMap<>();
        for (Map.Entry<String, List<String>> en : init.entrySet()) {
            if (!restore && en.getKey() == null) {
                ret.put("__null_replace_12345678__", en.getValue());
            } else if (restore && TextUtils.equals(en.getKey(), "__null_replace_12345678__")) {
                ret.put(null, en.getValue());
            } else {
                ret.put(en.getKey(), en.getValue());
            }
        }
        return ret;
    }
}
