/*
 * Stores byte streams as files in a DiskLruCache directory under the app's cache folder, with one
 * value per entry. The constructor finds the directory with getCacheFile and opens the cache with
 * the app version code. If that fails, diskCache stays null, and every cache operation becomes a
 * no-op that returns false, null, an empty set or -1. Keys pass through encodeKey on each write,
 * read and remove, and keySet decodes them back. That is why clear can hand keySet's results
 * straight to remove, which re-encodes them to the stored names.
 */
package app.cache2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import app.cache.DiskLruCache;
import app.log.LogFacade;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stream cache on a DiskLruCache directory, using value index 0 for each entry. Keys are stored
 * encoded by encodeKey and decoded again in keySet.
 */
public class DiskStreamCache extends AbstractCache {
    /**
     * Null when the directory could not be found or opening threw; each method below checks for
     * that before use.
     */
    public DiskLruCache diskCache;

    /**
     * Create or open a cache using the specified directory and up to the
     * specified number of bytes
     *
     * @param maxSize The maximum size of the cache
     */
    public DiskStreamCache(Context context, long maxSize, String dir) {
        // Any failure here is only logged, which leaves diskCache null.
        try {
            File cacheFile = getCacheFile(context, dir);
            if (cacheFile != null) {
                // A value count of 1 matches the single value index 0 used by put, get and
                // getFileUri; the version passed is 0 if the package lookup failed.
                diskCache = DiskLruCache.open(
                        cacheFile, getAppVersionCode(context), 1, maxSize);
            }
        } catch (IOException e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        } catch (Exception e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        }
    }

    /**
     * Prefers the external cache dir when external storage is mounted or not removable and that
     * dir is non-null, otherwise the internal cache dir. Returns a child named uniqueName, or null
     * when neither dir is available.
     */
    public static File getCacheFile(Context context, String uniqueName) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File exCache = context.getExternalCacheDir();
            if (exCache != null) {
                cachePath = exCache.getPath();
            }
        }
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                cachePath = cacheDir.getPath();
            }
        }
        if (cachePath != null) {
            return new File(cachePath + File.separator + uniqueName);
        }
        return null;
    }

    @Override
    public boolean put(String key, InputStream valueStream) {
        if (diskCache == null) {
            return false;
        }
        // Declared outside the try so the catch block can abort an edit that failed partway.
        DiskLruCache.DiskLruCacheEditor tmp = null;
        try {
            tmp = diskCache.edit(encodeKey(key));

            if (tmp != null) {
                // Writes the whole input into value 0; copyStream closes both streams itself.
                final OutputStream outputStream = tmp.newOutputStream(0);
                copyStream(valueStream, outputStream);
                outputStream.close();
                tmp.commit();
            }

            diskCache.flush();
            return true;
        } catch (Exception e) {
            LogFacade.info("StreamDiskLruCache", e.toString());

            try {
                if (tmp != null) tmp.abort();
            } catch (IOException e1) {
                LogFacade.info("StreamDiskLruCache", e1.toString());
            }
        }
        return false;
    }

    /**
     * Copies in 4096-byte chunks until read returns 0 or -1, then closes both streams. Returns
     * false, closing nothing, when either stream is null.
     */
    public final boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        if(inputStream == null || outputStream == null) {
            return false;
        }

        byte[] buffer = new byte[4096];
        int size;
        while((size = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, size);
        }
        inputStream.close();
        outputStream.close();
        return true;
    }

    @Override
    public synchronized void clear() {
        // keySet returns decoded keys and remove encodes each again, so every stored entry is
        // removed under its original name.
        Set<String> keys = keySet();
        for (String key : keys) {
            remove(key);
        }
    }

    @Override
    public InputStream get(String key) {
        if (diskCache == null) {
            return null;
        }
        try {
            // A miss, or any exception, gives null; a hit returns the stream of value 0.
            DiskLruCache.DiskLruCacheSnapshot snapshot = diskCache.get(encodeKey(key));
            if (snapshot != null) {
                return snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        } catch (Exception e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        }
        return null;
    }

    @Nullable
    public Uri getFileUri(String key) {
        if (diskCache == null || diskCache.isClosed()) {
            return null;
        }
        String encodedKey = encodeKey(key);
        // Builds the path of value 0 as the encoded key plus ".0" inside the cache directory. The
        // Uri is returned only when that file already exists.
        File file = new File(diskCache.getDirectory(), encodedKey + ".0");
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }

    @Override
    public boolean isClosed() {
        try {
            // Any exception from the check is treated as closed.
            return diskCache == null || diskCache.isClosed();
        } catch (Exception e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        }
        return true;
    }

    @Override
    public Set<String> keySet() {
        Set<String> keys;
        if (!isClosed()) {
            keys = diskCache.keySet();
        } else {
            keys = new HashSet<>();
        }
        if(keys.isEmpty()) {
            return keys;
        }
        // Stored names are encoded, so each one is decoded before it is returned; an empty set is
        // returned as is, without copying.
        Set<String> results = new HashSet<>();
        for(String key : keys) {
            results.add(decodeKey(key));
        }
        return results;
    }

    @Override
    public boolean remove(String key) {
        boolean isSuccess = false;
        if(!isClosed()) {
            try {
                isSuccess |= diskCache.remove(encodeKey(key));
            } catch (IOException e) {
                LogFacade.info("StreamDiskLruCache", e.toString());
            }
        }
        return isSuccess;
    }

    @Override
    public long size() {
        // -1 signals that no disk cache was ever opened.
        return diskCache != null ? diskCache.size() : -1;
    }

    /**
     * Reverses encodeKey: Base64 decode, then "&#47;" back to "/". A literal "&#47;" in the
     * original key also comes back as "/".
     */
    public final String decodeKey(String key) {
        if(TextUtils.isEmpty(key)) {
            return "";
        }
        // Turning '_' back into '/' first undoes the last step of encodeKey. Standard Base64
        // output contains no '_', so the swap cannot clash with real characters.
        byte[] data = Base64.decode(key.replace('_', '/'), Base64.NO_WRAP);
        try {
            key = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogFacade.error("StreamDiskLruCache", e);
        }
        return key.replaceAll("&#47;", "/");
    }

    /**
     * Example: "a/b" becomes "a&#47;b", then single-line Base64 of its bytes, with any "/" in the
     * Base64 output written as "_". Null or empty keys become "".
     */
    public final String encodeKey(String key) {
        if(TextUtils.isEmpty(key)) {
            return "";
        }
        key = key.replaceAll("/", "&#47;");
        byte[] data = Base64.encode(key.getBytes(), Base64.NO_WRAP);
        try {
            key = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogFacade.error("StreamDiskLruCache", e);
        }
        // The result becomes a file name in the cache directory (see getFileUri), where a '/'
        // would act as a path separator.
        return key.replace('/', '_');
    }

    /**
     * Returns 0 when the package info lookup throws.
     */
    public final int getAppVersionCode(Context context) {
        String packName = context.getPackageName();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            LogFacade.info("StreamDiskLruCache", e.toString());
        }
        return versionCode;
    }
}
