/*
 * Keeps values in memory as byte arrays inside an LruByteCache limited by maxMemory. put reads the
 * stream fully and wraps the bytes in a ByteArrayHolder. get hands back a CacheInputStream over
 * the stored holder. The cache counts as closed only when memoryCache is null.
 */
package app.cache2;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

 public class MemoryStreamCache extends AbstractCache {
    public LruByteCache memoryCache;

    public MemoryStreamCache(int maxMemory) {
        memoryCache = new LruByteCache(maxMemory);
    }

    @Override
    public boolean put(String key, InputStream valueStream) {
        // A null result from readBytes stores nothing and makes put return false.
        byte[] array = StreamUtils.readBytes(valueStream);
        if (array == null) {
            return false;
        }

        ByteArrayHolder byteArrayHolder = new ByteArrayHolder(array);
        memoryCache.put(key, byteArrayHolder);
        return true;
    }

    @Override
    public void clear() {
        if (memoryCache != null) {
            memoryCache.clearAll();
        }
    }

    @Override
    public InputStream get(String key) {
        ByteArrayHolder byteArrayHolder = memoryCache.get(key);
        if(byteArrayHolder == null || byteArrayHolder.isNull()) {
            return null;
        }
        // Each call wraps the stored holder in a new CacheInputStream.
        return new CacheInputStream(byteArrayHolder);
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
        // True only when a mapping existed and was removed.
        return memoryCache != null && memoryCache.remove(key) != null;
    }

    @Override
    public long size() {
        return memoryCache != null ? memoryCache.size() : -1;
    }

}
