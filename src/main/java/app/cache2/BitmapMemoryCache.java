/*
 * Keeps decoded bitmaps in memory with LruCache. Each entry is weighed by its pixel bytes, so the
 * limit is in bytes, by default a quarter of the maximum heap. clearAll empties the cache entry by
 * entry.
 */
package app.cache2;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Map;
import java.util.Set;

public class BitmapMemoryCache extends LruCache<String, Bitmap> {
    public static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    public static final int cacheSize = maxMemory / 4;

    public BitmapMemoryCache() {
        this(cacheSize);
    }

    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows: a 100x100 ARGB_8888 bitmap counts 400 * 100 = 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    public void clearAll() {
        // snapshot returns a copy, so removing entries during the loop does not disturb iteration.
        Set<Map.Entry<String, Bitmap>> entries = snapshot().entrySet();
        for (Map.Entry<String, Bitmap> entry : entries) {
            if (entry.getKey() != null) {
                remove(entry.getKey());
            }
        }
    }

    public void onReset() {

    }
}
