package app.cache;

import android.util.LruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * Bytes kept in memory by key, bounded by their total size in bytes; the least recently used go
 * first.
 */
public class LruMemoryCache extends LruCache<String, CacheBytes> {

    public LruMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, CacheBytes value) {
        return value.data == null ? 0 : value.data.length;
    }

    public Set<String> keySet() {
        return new HashSet<>(snapshot().keySet());
    }

    public void clearAll() {
        evictAll();
    }
}
