/*
 * Helpers that find the app's cache directory and read a cache file into a string. getCacheDirPath
 * prefers external cache storage and falls back to internal. readFileToString reads up to a byte
 * limit, decodes the bytes, and closes the stream through closeQuietly.
 */
package app.xcache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CacheFileUtils {

    public static String getCacheDirPath(Context context, String uniqueName) {
        String cachePath = null;
        File externalCacheDir;
        // External cache is used when storage is mounted or not removable and the context returns
        // a directory; the assignment inside the condition only runs once the first part holds.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable())
                && (externalCacheDir = context.getExternalCacheDir()) != null) {
            cachePath = externalCacheDir.getPath();
        }
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                cachePath = cacheDir.getPath();
            }
        }
        if (cachePath != null) {
            // The result stays null when neither directory is available, so callers must check for
            // null.
            cachePath += File.separator + uniqueName;
        }
        return cachePath;
    }

    /**
     * 以字符串的形式读取file文件
     * @param charset 读取字符集
     */
    public static String readFileToString(String filePath, long cacheSize, String charset)
            throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File cacheFile = new File(filePath);
        if (cacheFile.isDirectory() || !cacheFile.exists()) {
            return null;
        }

        // A limit of -1 means the whole file, and any limit is capped at the file length; for
        // example, a limit of 4096 on a 1000-byte file reads 1000 bytes.
        cacheSize = cacheSize == -1 ? cacheFile.length() : cacheSize;
        cacheSize = Math.min(cacheSize, cacheFile.length());
        byte[] inputByte = new byte[(int) cacheSize];

        FileInputStream in = null;
        try {
            in = new FileInputStream(cacheFile);
            int bytesRead = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full (a
            // zero-length request returns 0) or end of stream returns -1.
            while (true) {
                int bytes = in.read(inputByte, bytesRead, (int) (cacheSize - bytesRead));
                if (bytes <= 0) {
                    break;
                }
                bytesRead += bytes;
            }
        } finally {
            closeQuietly(in);
        }

        if (charset == null) {
            charset = "UTF-8";
        }
        return new String(inputByte, charset);
    }

    public  static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
