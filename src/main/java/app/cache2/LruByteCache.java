package app.cache2;

import android.util.LruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * Byte arrays kept in memory by key, bounded by their total size in bytes; the least recently used
 * go first.
 */
public class LruByteCache extends LruCache<String, ByteArrayHolder> {

    public LruByteCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, ByteArrayHolder value) {
        return value.isNull() ? 0 : value.data.length;
    }

    public Set<String> keySet() {
        return new HashSet<>(snapshot().keySet());
    }

    public void clearAll() {
        evictAll();
    }
}
