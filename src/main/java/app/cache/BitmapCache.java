/*
 * Two-level bitmap cache that keeps a memory LRU in front of a disk LRU, with both held in static
 * fields shared by every instance. init(context) must run before the first getInstance, because
 * the DiskBitmapCache is built from appContext. getBitmap checks memory first, then disk, and
 * copies a disk hit into memory. release closes the disk cache and nulls both fields, so the next
 * getInstance sees null and builds fresh caches.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

public class BitmapCache {
    public static MemoryBitmapCache memoryCache;
    public static DiskBitmapCache diskCache;
    public static BitmapCache instance;
    public static Context appContext;

    public BitmapCache() {
        if (memoryCache == null) {
            synchronized (BitmapCache.class) {
                if (memoryCache == null) {
                    memoryCache = new MemoryBitmapCache();
                }
            }
        }
        // A closed disk cache is replaced rather than reused, so constructing again after release
        // or a failed open reopens the directory.
        if (diskCache == null || diskCache.isClosed()) {
            synchronized (BitmapCache.class) {
                if (diskCache == null || diskCache.isClosed()) {
                    diskCache = new DiskBitmapCache(appContext, "image_cache1");
                }
            }
        }
    }


    public static BitmapCache getInstance() {
        // The instance is rebuilt not only on first use but whenever either cache was nulled, for
        // example by release().
        if (instance == null || diskCache == null || memoryCache == null) {
            synchronized (BitmapCache.class) {
                if (instance == null || diskCache == null || memoryCache == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public void clear(boolean clearMemory, boolean clearDisk) {
        if (clearMemory && memoryCache != null) {
            memoryCache.clearAll();
        }
        // With clearDisk, the disk cache is only flushed through DiskBitmapCache.flush; no disk
        // entries are removed by this method.
        if (clearDisk && diskCache != null && !diskCache.isClosed()) {
            diskCache.flush();
        }
    }

    public synchronized void release() {
        if (memoryCache != null) {
            memoryCache.trim();
        }
        if (diskCache != null && !diskCache.isClosed()) {
            diskCache.closeCache();
        }
        // Nulling both fields makes the next getInstance construct new caches, while this object's
        // methods return null until then.
        memoryCache = null;
        diskCache = null;
    }

    public Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = getMemoryBitmap(path);
        if (bitmap == null) {
            // A disk miss yields null here, and putMemoryBitmap ignores null, so misses are not
            // stored in memory.
            bitmap = getDiskBitmap(path);
            putMemoryBitmap(path, bitmap);
        }
        return bitmap;
    }

    @Nullable
    public synchronized File getFile(String key) {
        return diskCache != null ? diskCache.getFile(key) : null;
    }

    public synchronized Bitmap getDiskBitmap(String key) {
        if (diskCache == null || diskCache.isClosed()) {
            return null;
        }
        return diskCache.getBitmap(key);
    }

    public synchronized Bitmap getMemoryBitmap(String key) {
        return memoryCache != null ? memoryCache.get(key) : null;
    }

    public Bitmap putBitmap(String key, Bitmap bitmap) {
        // Returns the bitmap the memory cache previously held for this key, or null; the disk
        // write result is discarded.
        Bitmap memBitmap = putMemoryBitmap(key, bitmap);
        putDiskBitmap(key, bitmap);
        return memBitmap;
    }

    public synchronized Bitmap putDiskBitmap(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled() || diskCache == null || diskCache.isClosed()) {
            return null;
        }
        return diskCache.putBitmap(key, bitmap);
    }

    public synchronized Bitmap putMemoryBitmap(String key, Bitmap bitmap) {
        // LruCache.put returns the value previously mapped to the key, so the result is the
        // replaced bitmap or null.
        return (TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled() || memoryCache == null) ? null : memoryCache.put(key, bitmap);
    }
}
