/*
 * Static file helpers: bounded whole-file reads decoded to a string, stream and string writes that
 * overwrite or append, quiet closing, and the path of the statistics cache file.
 */
package app.storage;

import android.text.TextUtils;

import com.netease.libs.yxstorage.storage.StorageType;

import app.context.AppContextHolder;
import com.netease.libs.yxstorage.storage.StorageUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    /**
     * 以~字节的最大长度读取文件
     *
     * @param maxSize 字节的最大长度
     * @param encode 编码格式
     *
     * @return 执行成功：返回byte数组编码后的字符串；否则抛出Exception异常
     *
     * @throws IOException IO异常
     */
    public static String readFile(String fileName, long maxSize, String encode) throws IOException {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Null is returned for an empty name, a missing file or a directory.
        File file = new File(fileName);
        if (!file.isDirectory() && file.exists()) {
            // A maxSize of -1 means the whole file, and any larger limit is clamped to the file
            // length; for example, a limit of 100 on a 40-byte file reads 40 bytes.
            if (maxSize == -1) {
                maxSize = file.length();
            }
            maxSize = Math.min(maxSize, file.length());
            byte[] bytes = new byte[(int) maxSize];
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                long count = 0;
                // read may return fewer bytes than asked for, so the loop fills the buffer until
                // it is full or the stream ends; any unread bytes stay zero.
                while (count < maxSize) {
                    int len = in.read(bytes, (int) count, (int ) (maxSize) - (int) (count));
                    if (len <= 0) {
                        break;
                    }
                    count += len;
                }
            } finally {
                closeQuietly(in);
            }
            encode = encode == null ? "UTF-8" : encode;
            return new String(bytes, encode);
        }
        return null;
    }

    /**
     * 存储二进制流至文件
     * 存储路径由参数 fullFileName 决定
     *
     * @param fullFileName 待存储的文件全路径
     * @param inputStream 待存储的二进制流
     * @param append 是否添加到文件末尾（true：存储至文件末尾，false：覆盖文件）
     *
     * @throws java.io.IOException RuntimeException IO异常
     */
    public static void writeStream(String fullFileName, InputStream inputStream, boolean append) throws IOException {
        // An empty path or a null stream writes nothing. The input stream is not closed here, so
        // the caller still owns it.
        if (TextUtils.isEmpty(fullFileName) || inputStream == null) {
            return;
        }
        File targetFile = new File(fullFileName);
        FileOutputStream fileOutputStream = new FileOutputStream(targetFile, append);
        try {
            int readInfoCount;
            // Copies in 16 KB chunks and flushes after each chunk.
            byte[] buffer = new byte[16 * 1024];
            while (-1 != (readInfoCount = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, readInfoCount);
                fileOutputStream.flush();
            }
            fileOutputStream.flush();
            // The explicit close lets a close failure propagate, while closeQuietly in the finally
            // block covers the error paths.
            fileOutputStream.close();
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * 存储字符串至文件
     * 存储路径由参数 fullFileName 决定
     *
     * @param fullFileName 待存储的文件全路径
     * @param string 待存储的字符串
     *
     * @throws java.io.IOException RuntimeException IO异常
     */

    public static void saveString(String fullFileName, String string) throws IOException {
        // An empty string is skipped, so an existing file is left as it is rather than truncated.
        // getBytes uses the platform default charset.
        if (TextUtils.isEmpty(fullFileName) || TextUtils.isEmpty(string)) {
            return;
        }
        saveStream(fullFileName, new ByteArrayInputStream(string.getBytes()));
    }

    /**
     * 安静地关闭<code>Closeable</code>
     * (支持FileOutputStream FileInputStream FileReader等)
     * 不会抛出异常
     *
     * @param closeable <code>Closeable</code>
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 存储二进制流至文件
     * 存储路径由参数 fullFileName 决定
     *
     * @param fullFileName 待存储的文件全路径
     * @param inputStream 待存储的二进制流
     *
     * @throws java.io.IOException RuntimeException IO异常
     */
    public static void saveStream(String fullFileName, InputStream inputStream) throws IOException {
        writeStream(fullFileName, inputStream, false);
    }

    /**
     * 获取统计数据缓存文件全路径
     *
     * @return 统计数据缓存文件全路径
     */
    public static String getStatsFilePath() {
        // Falls back to the app files directory when the statistics storage path is empty; in both
        // cases ".yxs" is appended directly to the directory path.
        String statsPath = StorageUtils.getPath(StorageType.TYPE_STATISTICS);
        if (TextUtils.isEmpty(statsPath)) {
            statsPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + File.separator;
        }
        return statsPath + ".yxs";
    }
}
