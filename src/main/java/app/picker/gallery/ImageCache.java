/*
 * Process-wide LRU cache of bitmaps keyed by string and measured in bytes. getInstance lazily
 * creates one 15 MB instance under a class lock, checking for null before and after taking it. The
 * cache's sizeOf reports each bitmap's byte count, so maxSize is a byte budget. put ignores null
 * arguments. A bitmap larger than the whole budget is not stored, and any existing entry for its
 * key is removed instead.
 */
package app.picker.gallery;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCache {
    public final LruCache<String, Bitmap> cache;


    public static ImageCache instance;

    public static ImageCache getInstance() {
        if ( instance == null ) {
            synchronized (ImageCache.class) {
                if ( instance == null ) {
                    // 15 * 1024 * 1024 = 15,728,640 bytes.
                    instance = new ImageCache(15 * 1024 * 1024);
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param maxSize Bytes
     */
    public ImageCache(int maxSize) {
        // LruCache rejects a maxSize of zero or less, so 0 is raised to 1; a negative value still
        // throws.
        if ( maxSize == 0 ) {
            maxSize = 1;
        }
        this.cache = new LruCache<String, Bitmap>(maxSize) {
            public int bitmapSize(String key, Bitmap value) {
                if (value == null) {
                    // LruCache's default sizeOf counts each entry as 1.
                    return super.sizeOf(key, value);
                }

                // Above KITKAT the allocation size is used. If that throws NullPointerException,
                // control falls through to getByteCount.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    try {
                        return value.getAllocationByteCount();
                    }
                    catch (NullPointerException ex) {
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    return value.getByteCount();
                }

                // Before HONEYCOMB_MR1 the size is bytes per row times the row count.
                return value.getRowBytes() * value.getHeight();
            }

            @Override
            public int sizeOf(String key, Bitmap value) {
                return bitmapSize(key, value);
            }

        };
    }

    @Nullable
    public Bitmap get(@NonNull String key) {
        return this.cache.get(key);
    }

    public void put(@NonNull String key, @NonNull Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }

        int cacheSize ;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cacheSize = bitmap.getAllocationByteCount();
        }
        else {
            cacheSize = bitmap.getByteCount();
        }
        // For example, a 2000x2000 ARGB_8888 bitmap is 16,000,000 bytes. That exceeds 15,728,640,
        // so it is not cached and any previous bitmap under its key is evicted.
        if ( cacheSize > maxSize() ) {
            this.cache.remove(key);
        }
        else {
            this.cache.put(key, bitmap);
        }
    }

    public int maxSize() {
        return this.cache.maxSize();
    }

    public void clear() {
        this.cache.evictAll();
    }
}
