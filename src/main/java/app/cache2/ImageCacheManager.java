/*
 * Two-level bitmap cache shared across the app through static fields. loadBitmap checks memory
 * first, then disk, and copies a disk hit into memory, while putBitmap writes to both levels.
 * setContext must be called before the first getInstance, because the disk level is built from
 * appContext; without a context the disk cache opens no store and reports closed. release closes
 * the disk level and clears both fields, so the next getInstance builds fresh caches.
 */
package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

public class ImageCacheManager {
    public static Context appContext;
    public static ImageCacheManager manager;
    public static BitmapMemoryCache memoryCache;
    public static BitmapDiskCache diskCache;

    /**
     * Double-checked creation under the class lock; a closed disk cache is replaced, while an
     * existing memory cache is kept.
     */
    public ImageCacheManager() {
        if (memoryCache == null) {
            synchronized (ImageCacheManager.class) {
                if (memoryCache == null) {
                    memoryCache = new BitmapMemoryCache();
                }
            }
        }
        if (diskCache == null || diskCache.isClosed()) {
            synchronized (ImageCacheManager.class) {
                if (diskCache == null || diskCache.isClosed()) {
                    diskCache = new BitmapDiskCache(appContext, "image_cache1");
                }
            }
        }
    }

    public static ImageCacheManager getInstance() {
        // Any null field forces a rebuild, which happens after release; a disk cache that is
        // merely closed does not trigger one here.
        if (manager == null || diskCache == null || memoryCache == null) {
            synchronized (ImageCacheManager.class) {
                if (manager == null || diskCache == null || memoryCache == null) {
                    manager = new ImageCacheManager();
                }
            }
        }
        return manager;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public void clearCache(boolean memory, boolean disk) {
        if (memory && memoryCache != null) {
            memoryCache.clearAll();
        }
        // For disk this only flushes pending writes; stored files are not removed.
        if (disk) {
            if (diskCache != null && !diskCache.isClosed()) {
                diskCache.flush();
            }
        }
    }

    public synchronized void release() {
        if (memoryCache != null) {
            memoryCache.onReset();
        }
        if (diskCache != null && !diskCache.isClosed()) {
            diskCache.close();
        }
        memoryCache = null;
        diskCache = null;

    }

    public Bitmap loadBitmap(final String key) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(key)) {
            bitmap = getMemoryBitmap(key);
            if (bitmap == null) {
                bitmap = getDiskBitmap(key);
                // putMemoryBitmap ignores a null bitmap, so a miss on both levels is not cached.
                putMemoryBitmap(key, bitmap);
            }
        }
        return bitmap;
    }

    @Nullable
    public synchronized File getDiskFile(final String key) {
        return diskCache != null ? diskCache.getFile(key) : null;
    }

    public synchronized Bitmap getDiskBitmap(final String key) {
        if (diskCache != null && !diskCache.isClosed()) {
            return diskCache.getBitmap(key);
        } else {
            return null;
        }
    }

    public synchronized Bitmap getMemoryBitmap(final String key) {
        return memoryCache != null ? memoryCache.get(key) : null;
    }

    public Bitmap putBitmap(final String key, final Bitmap bitmap) {
        Bitmap last = putMemoryBitmap(key, bitmap);
        putDiskBitmap(key, bitmap);
        // Returns the bitmap previously held in memory under the key, or null; the disk result is
        // not used.
        return last;
    }

    public synchronized Bitmap putDiskBitmap(final String key, final Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (diskCache != null && !diskCache.isClosed()) {
            return diskCache.putBitmap(key, bitmap);
        }
        return null;
    }

    public synchronized Bitmap putMemoryBitmap(final String key, final Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return memoryCache != null ? memoryCache.put(key, bitmap) : null;
    }
}
