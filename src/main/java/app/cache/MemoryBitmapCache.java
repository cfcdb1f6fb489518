/*
 * LruCache of bitmaps measured in bytes, with a limit of a quarter of the maximum heap and each
 * entry sized as rowBytes times height.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Map;

public class MemoryBitmapCache extends LruCache<String, Bitmap> {
    public static final int maxMemory = ((int) Runtime.getRuntime().maxMemory());
    /**
     * For example, a 256 MiB heap gives a 64 MiB limit.
     */
    public static final int cacheSize = (maxMemory / 4);

    public MemoryBitmapCache() {
        this(cacheSize);
    }

    public MemoryBitmapCache(int size) {
        super(size);
    }

    public void clearAll() {
        // snapshot() returns a copy, so removing entries does not disturb the iteration.
        for (Map.Entry<String, Bitmap> entry : snapshot().entrySet())
            if (entry.getKey() != null)
                remove((String) entry.getKey());
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, times 100 rows, which is
        // 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public void trim() {
    }
}
