/*
 * Persists bitmaps as JPEG files under an app cache directory and reads them back, either decoded
 * or as the raw file. The constructor picks the directory, then opens a single-value DiskLruCache
 * capped at 10 * 1024 * 1024 = 10485760 bytes. If no directory is found or opening fails,
 * diskLruCache stays null and every read or write returns null or does nothing. Each entry point
 * runs the caller's key through hashKey before touching the store, so the same string must be used
 * to put and to get. flush and close pass straight through to the store.
 */
package app.cache2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.annotation.Nullable;

import app.cache.DiskLruCache;
import app.log.LogFacade;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Bitmap store on DiskLruCache with one value per entry, so index 0 is used throughout. Keys are
 * stored as the MD5 hex of the caller's key. Failures are logged and come back as null or a no-op,
 * never thrown.
 */
public class BitmapDiskCache {
    /**
     * Null whenever construction failed; every method checks it before use, and isClosed reports
     * true in that case.
     */
    public DiskLruCache diskLruCache;

    public BitmapDiskCache(Context context, String cacheName) {
        try {
            File diskCacheDir = getDiskCacheDir(context, cacheName);
            if (diskCacheDir != null) {
                // The version from getAppVersion is passed as the store's version argument, which
                // is 0 when the package lookup fails.
                diskLruCache = DiskLruCache.open(diskCacheDir, getAppVersion(context), 1, 10 * 1024 * 1024);
            }
        } catch (IOException e) {
            LogFacade.info("HT_BitmapDiskCache", e.toString());
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
    }

    /**
     * Produces two lowercase hex characters per byte, so a 16-byte MD5 digest becomes a
     * 32-character key.
     */
    public final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking keeps the byte unsigned: a byte of -1 becomes 255 and gives "ff", and 0x0A
            // gives "a", which is padded to "0a" below.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public void flush() {
        try {
            if (diskLruCache != null) {
                diskLruCache.flushAll();
            }
        } catch (IOException e) {
            LogFacade.info("HT_BitmapDiskCache", e.toString());
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
    }

    public void close() {
        try {
            if (diskLruCache != null) {
                diskLruCache.close();
            }
        } catch (IOException e) {
            LogFacade.info("HT_BitmapDiskCache", e.toString());
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
    }

    /**
     * Returns null when there is no store, no entry for the key, or data that
     * BitmapFactory.decodeStream cannot decode, since that call yields null for such data.
     */
    public Bitmap getBitmap(String key) {
        if (diskLruCache == null) {
            return null;
        }
        try {
            String itemKey = hashKey(key);
            DiskLruCache.DiskLruCacheSnapshot snapshot = diskLruCache.get(itemKey);
            if (snapshot != null) {
                InputStream inputStream = snapshot.getInputStream(0);
                try {
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    // Closing in finally releases the entry's stream whether decoding returns or
                    // throws.
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            LogFacade.info("HT_BitmapDiskCache", e.toString());
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
        return null;
    }

    public final int getAppVersion(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
            return 0;
        }
    }

    /**
     * Returns the file behind value 0 of the entry so the caller can read it directly; null when
     * there is no store or no entry.
     */
    @Nullable
    public File getFile(String key) {
        if (diskLruCache == null) {
            return null;
        }
        try {
            String itemKey = hashKey(key);
            DiskLruCache.DiskLruCacheSnapshot snapshot = diskLruCache.get(itemKey);
            if (snapshot != null) {
                try {
                    return snapshot.getEntry().getFile(0);
                } finally {
                    snapshot.getInputStream(0).close();
                }
            }
        } catch (IOException e) {
            LogFacade.info("HT_BitmapDiskCache", e.toString());
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
        return null;
    }

    /**
     * Prefers the external cache directory when external storage is mounted or built in, and falls
     * back to the internal cache directory. With the name "image_cache1" the result is that
     * directory plus "/image_cache1". Returns null only if neither directory is available.
     */
    public final File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File external = context.getExternalCacheDir();
            if (external != null) {
                cachePath = external.getPath();
            }
        }
        if (cachePath == null) {
            File cache = context.getCacheDir();
            if (cache != null) {
                cachePath = cache.getPath();
            }
        }
        return cachePath != null ? new File(cachePath + File.separator + uniqueName) : null;
    }

    public final String hashKey(String key) {
        String cacheKey;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // keys.
            digest.update(key.getBytes());
            cacheKey = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Used only if the platform has no MD5; the key then becomes the decimal
            // String.hashCode of the input.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Also returns true if the store's own check throws, so callers treat any doubt as closed.
     */
    public boolean isClosed() {
        try {
            return diskLruCache == null || diskLruCache.isClosed();
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
            return true;
        }
    }

    /**
     * Returns null in every case. The edit is committed only when compress reports success and the
     * stream closes without error; otherwise it is aborted.
     */
    public Bitmap putBitmap(String key, Bitmap bitmap) {
        if (diskLruCache == null) {
            return null;
        }
        try {
            String itemKey = hashKey(key);
            DiskLruCache.DiskLruCacheEditor editor = diskLruCache.edit(itemKey);
            // When edit yields no editor, nothing is written, but the store is still flushed
            // below.
            if (editor != null) {
                OutputStream outputStream = editor.newOutputStream(0);
                boolean writed = false;
                try {
                    // JPEG at quality 75 keeps no alpha channel, so transparent pixels are not
                    // preserved.
                    writed = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    writed = false;
                    LogFacade.info("HT_BitmapDiskCache", e.toString());
                    try {
                        // The stream is closed again after a failure so the handle is released
                        // before abort.
                        outputStream.close();
                    } catch (IOException ignoredClose) {
                        LogFacade.info("HT_BitmapDiskCache", ignoredClose.toString());
                    }
                }
                if (writed) {
                    editor.commit();
                } else {
                    editor.abort();
                }
            }
            diskLruCache.flush();
        } catch (Exception ignored) {
            LogFacade.info("HT_BitmapDiskCache", ignored.toString());
        }
        return null;
    }
}
