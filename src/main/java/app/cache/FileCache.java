/*
 * Stores byte streams on disk through a DiskLruCache opened in the app's cache directory, with one
 * value per entry. Caller keys pass through encodeKey before every lookup, write or removal, and
 * keySet passes the keys back through decodeKey, so callers see their own keys. If the directory
 * or the DiskLruCache cannot be obtained, diskCache stays null and every cache operation degrades
 * to false, null, an empty set or -1 instead of throwing.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import app.logging.LogFacade;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

/** 硬盘缓存 底层基于 DiskLruCache
 *
 * **/
public class FileCache extends AbstractFileCache {

    /**
     * Null when construction failed; methods check it, or isClosed, before use.
     */
    public DiskLruCache diskCache;

    public FileCache(Context context, long maxSize, String uniqueName) {
        try {
            File cacheDir = createCacheFile(context, uniqueName);
            if (cacheDir != null) {
                // A value count of 1 means each entry holds a single stream at index 0, which put,
                // get and getUri rely on; the app version comes from getAppVersion and is 0 if the
                // lookup failed.
                diskCache = DiskLruCache.open(cacheDir, getAppVersion(context), 1, maxSize);
            }
        } catch (IOException e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        } catch (Exception e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        }
    }

    /** 创建文件缓存夹
     *
     * **/
    public static File createCacheFile(Context context, String dirName) {
        //优先用 外存的应用私有文件存储
        String cachePath = null;
        //检查外存是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // External storage counts when it is mounted or not removable, but getExternalCacheDir
            // can still return null, so the path is only taken when a directory comes back.
            File extCacheFile = context.getExternalCacheDir();
            if (extCacheFile != null) {
                cachePath = extCacheFile.getPath();
            }

        }

        //外存不可用 则使用内部存储
        if (cachePath == null) {
            // Falls back to the internal cache directory when no external path was found.
            File internalCaheFile = context.getCacheDir();
            //仍然可能为null
            if (internalCaheFile != null) {
                cachePath = internalCaheFile.getPath();
            }
        }

        //根据路径 返回文件
        File file = null;
        // Only builds the File and does not create the directory; null comes back when neither
        // location is available, which leaves diskCache null in the constructor.
        if (cachePath != null) {
            file =  new File(cachePath + File.separator + dirName);
        }

        return file;
    }

    @Override
    public boolean put(String key, InputStream value) {
        if (diskCache == null) return false;

        DiskLruCache.DiskLruCacheEditor editor = null;
        try {
            //编辑器 操作
            editor = diskCache.edit(encodeKey(key));
            // When edit gives no editor, the input stream is closed and false returned without
            // writing anything.
            if (editor != null) {
                //写
                OutputStream outputStream = editor.newOutputStream(0);
                // copyStream reads value to its end and closes both streams.
                copyStream(value, outputStream);
                //停止写
                outputStream.close();
                //提交更改
                editor.commit();
            } else {
                if (value != null) value.close();
                return false;
            }
            // True is returned only after commit and flush both succeed; any exception instead
            // aborts the edit and yields false.
            diskCache.flush();
            return true;
        } catch (Exception e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
            if (editor != null) {
                try {
                    //回退
                    editor.abort();
                } catch (IOException e1) {
                    LogFacade.error("StreamDiskLruCache", e1.toString());
                }
            }
        }
        return false;
    }

    @Override
    public synchronized void clear() {
        //遍历remove来清理
        Set<String> keySet = keySet();
        for(String key :keySet) {
            // keySet returns decoded keys and remove re-encodes them, so each entry is removed by
            // its caller key.
            remove(key);
        }
    }

    /**
     * Inverse of encodeKey: Base64-decode, read as UTF-8, then turn "&#47;" back into '/'. Empty
     * or null input gives "".
     */
    public final String decodeKey(String s) {
        if (TextUtils.isEmpty(s)) return "";
        // The '_' to '/' swap has to come before decoding because encodeKey applied it to the
        // Base64 output.
        byte[] b = Base64.decode(s.replace('_', '/'), Base64.NO_WRAP);
        try {
            s = new String(b, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogFacade.exception("StreamDiskLruCache", e);
        }
        return s.replaceAll("&#47;", "/");
    }

    /**
     * Empty or null keys map to "". '/' becomes "&#47;" before Base64 with NO_WRAP, so the result
     * has no line breaks, and any "/" in the Base64 output is written as "_". Example: "a/b"
     * becomes "a&#47;b", 7 bytes, which encode to 12 Base64 characters.
     */
    public final String encodeKey(String s) {
        if (TextUtils.isEmpty(s)) return "";
        s = s.replaceAll("/", "&#47;");
        byte[] b = Base64.encode(s.getBytes(), Base64.NO_WRAP);
        try {
            s = new String(b, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogFacade.exception("StreamDiskLruCache", e);
        }
        // Replacing '/' keeps the encoded key usable as a single file name, which getUri builds
        // from it.
        return s.replace('/', '_');
    }

    /**
     * Returns the package versionCode, or 0 when the package lookup throws.
     */
    public final int getAppVersion(Context context) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        int ver = 0;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            ver = packageInfo.versionCode;
        } catch (Exception e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        }
        return ver;
    }

    @Override
    public InputStream get(String key) {
        if (diskCache == null) return null;

        // Stays null on a miss or on any exception; otherwise it becomes the stream of value index
        // 0.
        InputStream result = null;
        try {
            //缓存是否存在
            DiskLruCache.DiskLruCacheSnapshot dls = diskCache.get(encodeKey(key));
            if (dls != null) {
                //读流
                result = dls.getInputStream(0);
            }
        } catch (IOException e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        } catch(Exception e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        }


        return result;
    }

    @Nullable
    public Uri getUri(String key) {
        if (diskCache == null || diskCache.isClosed()) {
            return null;
        }

        key = encodeKey(key);

        // Looks for the file named after the encoded key with the suffix .0, matching value index
        // 0; null when that file does not exist.
        File file = new File(diskCache.getDirectory(), key + ".0");
        if (!file.exists()) {
            return null;
        }

        return Uri.fromFile(file);
    }

    @Override
    public boolean isClosed() {
        try {
            // A null diskCache counts as closed, as does an exception while asking.
            if (diskCache != null) return diskCache.isClosed();
        } catch(Exception e) {
            LogFacade.error("StreamDiskLruCache", e.toString());
        }

        return true;
    }

    /**
     * Copies in 4096-byte chunks until read returns no more bytes, then closes both streams;
     * returns false without closing anything when either stream is null.
     */
    public final boolean copyStream(InputStream src, OutputStream dst) throws IOException {
        if (src == null || dst == null) return false;
        int size = 4096;
        byte[] buff = new byte[size];
        int realSize = 0;
        while ((realSize = src.read(buff)) > 0) {
            dst.write(buff, 0, realSize);
        }
        src.close();
        dst.close();
        return true;
    }

    @Override
    public Set<String> keySet() {
        // A closed or missing cache yields a fresh empty set; otherwise each key from diskCache is
        // decoded back into a caller key.
        Set<String> keySet = isClosed() ? new HashSet<String>() : diskCache.keySet();
        if (keySet.isEmpty()) return keySet;

        Set<String> result = new HashSet<>();
        for (String key : keySet) {
            result.add(decodeKey(key));
        }
        return result;
    }

    @Override
    public boolean remove(String key) {
        boolean removed = false;
        if (!isClosed()) {
            try {
                // Stays false when the cache is closed or removal throws IOException.
                removed |= diskCache.remove(encodeKey(key));
            } catch (IOException e) {
                LogFacade.error("StreamDiskLruCache", e.toString());
            }
        }
        return removed;
    }

    @Override
    public long size() {
        if (diskCache != null) {
            return diskCache.size();
        }
        // -1 marks that no disk cache was opened.
        return -1;
    }
}
