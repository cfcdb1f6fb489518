/*
 * Key-value storage for web pages, backed by a DiskCache and shared as one lazily created
 * instance. get and put check StreamUtils.isOpen first; when the cache is not open they return
 * null or do nothing. clear, keys and remove call the cache directly.
 */
package app.account;

import android.content.Context;

import java.util.Set;

import cache2.DiskCache;
import app.cache2.StreamUtils;

/**
 * H5的Storage类，使用DiskCache进行持久化
 */
public class WebStorageCache {
    public static volatile WebStorageCache instance;
    public DiskCache cache;

    public WebStorageCache(Context ctx) {
        cache = new DiskCache(ctx, "yxwebstorage", 30 * 1024 * 1024, 1024 * 1024);
    }

    /**
     * Double-checked locking on the volatile field creates only one instance. The Context is used
     * only by the call that creates it; later contexts are ignored.
     */
    public static WebStorageCache getInstance(Context ctx) {
        if (instance == null) {
            synchronized (WebStorageCache.class) {
                if (instance == null) {
                    instance = new WebStorageCache(ctx);
                }
            }
        }
        return instance;
    }
    /**
     * 获取值
     * @param key 键
     */
    public String get(String key) {
        if(key == null) {
            return null;
        }
        // Returns null instead of reading when the cache is not open.
        String obj = StreamUtils.isOpen(cache) ? (String)cache.getValue(key, null, String.class):null;
        return obj;
    }

    /**
     * 设置值
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        // A null key, a null value or a closed cache drops the write without telling the caller.
        if(key != null && value != null) {
            if(StreamUtils.isOpen(cache)) {
                cache.putValue(key, value);
            }
        }
    }

    /**
     * 清除所有值
     */
    public void clear() {
        cache.clear();
    }

    /**
     * 返回所有键值
     * @return 键值集合
     */
    public Set<String> keys() {
        return cache.keySet();
    }

    /**
     * 删除键值
     *
     * @param key
     * @return 操作成功
     */
    public boolean remove(String key){
        // A null key reports false without touching the cache.
        if(key == null){
            return false;
        }
        return cache.remove(key);
    }
}
