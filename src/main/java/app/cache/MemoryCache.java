/*
 * Keeps whole streams as byte arrays in an LruMemoryCache: put reads the stream fully into a
 * CacheBytes, and get wraps a non-empty entry in a CacheInputStream. A null memoryCache counts as
 * closed and makes keySet, remove and size fall back to an empty set, false and -1.
 */
package app.cache;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class MemoryCache extends AbstractFileCache {

    public LruMemoryCache memoryCache;

    public MemoryCache(int memoryCacheSize) {
        memoryCache = new LruMemoryCache(memoryCacheSize);
    }

    @Override
    public boolean put(String key, InputStream inputStream) {
        byte[] bytes = StreamUtils.readBytes(inputStream);
        // A stream that StreamUtils.readBytes cannot read gives false and stores nothing.
        if (bytes == null) return false;
        CacheBytes cacheBytes = new CacheBytes(bytes);
        memoryCache.put(key, cacheBytes);
        return true;
    }

    @Override
    public void clear() {
        if (memoryCache != null) {
            memoryCache.clearAll();
        }
    }

    @Override
    public InputStream get(String url) {
        CacheBytes cacheBytes = memoryCache.get(url);
        InputStream is = null;
        // Missing or empty entries give null rather than an empty stream.
        if (cacheBytes != null && !cacheBytes.isEmpty()) {
            //消费
            is = new CacheInputStream(cacheBytes);
        }
        return is;
    }

    @Override
    public boolean isClosed() {
        return memoryCache == null;
    }

    @Override
    public Set<String> keySet() {
        return memoryCache != null ? memoryCache.keySet() : new HashSet<String>();
    }

    @Override
    public boolean remove(String key) {
        return memoryCache != null && memoryCache.remove(key) != null;
    }

    @Override
    public long size() {
        return memoryCache != null ? memoryCache.size() : -1;
    }
}
