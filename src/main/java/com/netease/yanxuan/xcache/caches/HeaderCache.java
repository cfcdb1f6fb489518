/*
 * Keeps per-URL response headers and a ResponseInfo in an ObjectCache built on a 2 MB disk cache
 * plus a caller-supplied memory cache. getValidatorHeaders reads the stored headers back and turns
 * ETag and Last-Modified into If-None-Match and If-Modified-Since. A null header key is swapped
 * for a placeholder string on write and restored on read. Every read and write is skipped when the
 * cache is not open.
 */
package com.netease.yanxuan.xcache.caches;

import android.content.Context;
import android.text.TextUtils;

import app.cache2.CloseableStream;
import app.cache2.DiskStreamCache;
import cache.ObjectCache;
import app.cache2.StreamUtils;

import app.util3.CollectionUtils;

import com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload.ResponseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xcache.loader.CacheKeys;

/**
 * 请求header缓存
 */
public class HeaderCache {
    public ObjectCache cache;
    /**
     * Maps each response validator header to the request header that sends its value back.
     */
    public static final Map<String, String> validatorHeaders = new HashMap<String, String>() {{
        put("ETag", "If-None-Match");
        put("Last-Modified", "If-Modified-Since");
    }};

    public HeaderCache(Context context, CloseableStream memoryCache) {
        DiskStreamCache sdCache = new DiskStreamCache(context, 2 * 1024 * 1024,
                "webview_header_cache");
        cache = new ObjectCache(sdCache, memoryCache);
    }

    /**
     * Example: a stored ETag ["abc"] with no Last-Modified yields {"If-None-Match": "abc"}. The
     * result is empty, not null, when nothing is cached or no validator has a non-empty value.
     */
    public Map<String, String> getValidatorHeaders(String url) {
        Map<String, String> requestHeaders = new HashMap<>();
        Map<String, List<String>> resHeaders = getResponseHeaders(url);
        if(!CollectionUtils.isMapEmpty(resHeaders)) {
            for(Map.Entry<String, String> header : validatorHeaders.entrySet()) {
                String value = getFirstValue(header.getKey(), resHeaders);
                if(!TextUtils.isEmpty(value)) {
                    requestHeaders.put(header.getValue(), value);
                }
            }
        }
        return requestHeaders;
    }

    /**
     * Tries an exact-case lookup first, then a case-insensitive scan, so "etag" is found for
     * "ETag". Returns the first value of the list, or null when there is none.
     */
    public final String getFirstValue(String key, Map<String, List<String>> resHeaders) {
        List<String> values = resHeaders.get(key);
        if(values == null) {
            for(Map.Entry<String, List<String>> header : resHeaders.entrySet()) {
                if(key.equalsIgnoreCase(header.getKey())) {
                    values = header.getValue();
                    break;
                }
            }
        }
        return CollectionUtils.firstOrNull(values);
    }

    public Map<String, List<String>> getResponseHeaders(String url) {
        String key = CacheKeys.resHeaderKey(url);
        Map<String, List<String>> headers = null;
        if(StreamUtils.isOpen(cache)) {
            // The unchecked cast assumes the entry under this key was written by putHeaders.
            headers = (Map<String, List<String>>) cache.getObject(key, null);
        }
        // Restores the null key that putHeaders replaced.
        return convertNullKey(headers, true);
    }

    public ResponseInfo getResponseInfo(String url) {
        // Uses a different key from the header map, so the headers and the ResponseInfo for one
        // URL are stored side by side.
        String key = CacheKeys.otherHeaderKey(url);
        if(StreamUtils.isOpen(cache)) {
            return cache.getObject(key, null, ResponseInfo.class);
        }
        return null;
    }

    public void putHeaders(String url, Map<String, List<String>> headers) {
        if(headers == null) {
            // A null header map is stored as an empty map, so a later read finds an entry instead
            // of nothing.
            headers = new HashMap<>();
        }
        // Must happen before the put, so that getResponseHeaders can turn the placeholder back
        // into null.
        headers = convertNullKey(headers, false);

        String key = CacheKeys.resHeaderKey(url);
        if(StreamUtils.isOpen(cache)) {
            cache.putObject(key, headers);
        }
    }

    public void putResponseInfo(String url, ResponseInfo resInfo) {
        String key = CacheKeys.otherHeaderKey(url);
        if(StreamUtils.isOpen(cache)) {
            cache.putObject(key, resInfo);
        }
    }

    /**
     * 写入时（adapterNullKey=false）把为null的header key替换成占位key，
     * 读取时（adapterNullKey=true）再把占位key还原为null
     */
    public final Map<String, List<String>> convertNullKey(Map<String, List<String>> headers, boolean adapterNullKey) {
        if(CollectionUtils.isMapEmpty(headers)) {
            return headers;
        }

        // Builds a new map and leaves the caller's map unchanged; the value lists themselves are
        // reused.
        Map<String, List<String>> dst = new HashMap<>();
        for(Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if(!adapterNullKey && entry.getKey() == null) {
                dst.put("__null_replace_12345678__", entry.getValue());
            } else if(adapterNullKey && TextUtils.equals(entry.getKey(), "__null_replace_12345678__")) {
                dst.put(null, entry.getValue());
            } else {
                dst.put(entry.getKey(), entry.getValue());
            }
        }

        return dst;
    }

    /**
     * Also true when the cache was never built; YXWebCaches relies on this to build a fresh
     * HeaderCache.
     */
    public boolean isClosed() {
        return cache == null || cache.isClosed();
    }

}
