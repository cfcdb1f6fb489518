/*
 * Stores bitmaps in a DiskLruCache as JPEG, keyed by the MD5 hex of the caller's key. Its
 * directory is under the external cache dir when available, otherwise under the internal one. The
 * cache is opened with the app's versionCode and one value per entry, so every read and write uses
 * index 0. If opening fails, lruCache stays null; every method then returns null or reports closed
 * after logging instead of throwing.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.annotation.Nullable;

import app.logging.LogFacade;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskBitmapCache {
    private static final String TAG = "HT_BitmapDiskCache";
    public DiskLruCache lruCache;

    public DiskBitmapCache(Context context, String cacheDirName) {
        try {
            File cacheDir = diskCacheDir(context, cacheDirName);
            if (cacheDir != null) {
                // 10485760 bytes is 10 MiB, the total size limit; valueCount 1 means each key has
                // exactly one file.
                this.lruCache = DiskLruCache.open(cacheDir, appVersion(context), 1, 10485760L);
            }
        } catch (IOException e) {
            LogFacade.error(TAG, e.toString());
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
        }
    }

    /**
     * Each byte is masked to 0..255 and zero-padded to two hex digits. For example, 0x0A becomes
     * "0a" and -1 becomes "ff", so a 16-byte MD5 gives 32 characters.
     */
    public final String toHex(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < digest.length) {
            String hex = Integer.toHexString(digest[i] & 255);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
            i++;
        }
        return builder.toString();
    }

    public void flush() {
        try {
            if (this.lruCache != null) {
                this.lruCache.flushAll();
            }
        } catch (IOException e) {
            LogFacade.error(TAG, e.toString());
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
        }
    }

    public void closeCache() {
        try {
            if (this.lruCache != null) {
                this.lruCache.close();
            }
        } catch (IOException e) {
            LogFacade.error(TAG, e.toString());
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
        }
    }

    public Bitmap getBitmap(String key) {
        if (this.lruCache == null) {
            return null;
        }
        try {
            String diskKey = hashKey(key);
            // A null snapshot means no committed entry exists for this key.
            DiskLruCache.DiskLruCacheSnapshot snapshot = this.lruCache.get(diskKey);
            if (snapshot != null) {
                InputStream inputStream = snapshot.getInputStream(0);
                try {
                    // decodeStream returns null when the stored data is not a decodable image, so
                    // a corrupt entry reads as a miss.
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            return null;
        } catch (IOException e) {
            LogFacade.error(TAG, e.toString());
            return null;
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
            return null;
        }
    }

    public final int appVersion(Context context) {
        String packageName = context.getPackageName();
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
            // Falls back to version 0 when the package lookup fails.
            return 0;
        }
    }

    @Nullable
    public File getFile(String key) {
        if (this.lruCache == null) {
            return null;
        }
        try {
            String diskKey = hashKey(key);
            DiskLruCache.DiskLruCacheSnapshot snapshot = this.lruCache.get(diskKey);
            if (snapshot != null) {
                // Only the File for index 0 is returned and the snapshot is closed first, so
                // callers open the file themselves.
                snapshot.close();
                return snapshot.getEntry().getFile(0);
            }
            return null;
        } catch (IOException e) {
            LogFacade.error(TAG, e.toString());
            return null;
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
            return null;
        }
    }

    public final File diskCacheDir(Context context, String uniqueName) {
        String cachePath;
        File extFile;
        // External cache is tried when the storage is mounted or not removable;
        // getExternalCacheDir can still return null, which falls through to getCacheDir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            extFile = context.getExternalCacheDir();
            if (extFile != null) {
                cachePath = extFile.getPath();
            } else {
                cachePath = null;
            }
        } else {
            cachePath = null;
        }
        if (cachePath == null) {
            extFile = context.getCacheDir();
            if (extFile != null) {
                cachePath = extFile.getPath();
            }
        }
        if (cachePath != null) {
            // The result is, for example, <cacheDir>/image_cache1; null is returned only when
            // neither cache dir is available.
            return new File(cachePath + File.separator + uniqueName);
        }
        return null;
    }

    public final String hashKey(String key) {
        String cacheKey;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same key must be hashed on the
            // same platform to match.
            digest.update(key.getBytes());
            cacheKey = this.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the key becomes the decimal String.hashCode, which may be negative (for
            // example "-12345") and can collide between keys.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public boolean isClosed() {
        try {
            if (this.lruCache != null) {
                return this.lruCache.isClosed();
            }
            // A null lruCache counts as closed, which makes BitmapCache replace this object on its
            // next construction.
            return true;
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
            return true;
        }
    }

    public Bitmap putBitmap(String key, Bitmap bitmap) {
        if (this.lruCache == null) {
            return null;
        }
        try {
            String diskKey = hashKey(key);
            DiskLruCache.DiskLruCacheEditor editor = this.lruCache.edit(diskKey);
            if (editor != null) {
                OutputStream outputStream = editor.newOutputStream(0);
                // JPEG at quality 75 drops any alpha channel, so transparent pixels come back
                // opaque on read.
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                outputStream.close();
                // Only a successful compress is committed; otherwise the edit is aborted so no
                // partial file becomes visible.
                if (compressed) {
                    editor.commit();
                } else {
                    editor.abort();
                }
            }
            // The journal is flushed after every put, even when edit returned null because the
            // entry was busy.
            this.lruCache.flush();
        } catch (Exception e) {
            LogFacade.error(TAG, e.toString());
        }
        // Always returns null, regardless of whether the write succeeded.
        return null;
    }
}
