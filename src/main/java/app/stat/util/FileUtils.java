/*
 * Reads a file into a string and writes a stream or string to a file, releasing streams through
 * closeQuietly, which ignores close failures.
 */
package app.stat.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Gives null for a directory, a null path or a missing file. A readLength of -1 means the
     * whole file; any other value is capped at the file length. Example: a 10-byte file with
     * readLength 4 gives its first 4 bytes, decoded with charset or with UTF-8 when charset is
     * null.
     */
    public static String readFileText(String path, long readLength, String charset) throws IOException {
        if (!TextUtils.isEmpty(path) && new File(path).isDirectory()) {
            return null;
        }
        File file = path == null ? null : new File(path);

        if (file == null || !file.exists()) {
            return null;
        }

        InputStream in = null;
        if (readLength == -1) {
            readLength = file.length();
        }

        long size = Math.min(readLength, file.length());
        byte[] result = new byte[(int) size];
        int per;
        int offset = 0;

        try {
            in = new FileInputStream(file);

            // read returns 0 once the buffer is full and -1 at end of file, so the loop stops at
            // either.
            while ((per = in.read(result, offset, (int) (size - offset))) > 0) {
                offset += per;
            }

        } finally {
            closeQuietly(in);
        }
        if (charset == null) charset = "UTF-8";
        return new String(result, charset);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Creates missing parent directories, overwrites the file, and closes in when the copy ends.
     */
    public static void writeStream(String path, InputStream in) throws IOException {
        if (TextUtils.isEmpty(path) || in == null) {
            return;
        }
        File file = new File(path);

        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
        OutputStream os = new FileOutputStream(file);
        byte[] data = new byte[16384];

        try {
            int len;
            while (-1 != (len = in.read(data))) {
                os.write(data, 0, len);
            }

            // Closing inside try lets a close failure propagate; the finally block closes again
            // quietly for the case where the copy threw.
            os.close();
            in.close();
        } finally {
            closeQuietly(os);
            closeQuietly(in);
        }
    }

    public static void writeText(String path, String text) throws IOException {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(text)) {
            return;
        }
        // Text is encoded with the platform default charset; empty text returns without creating
        // or truncating the file.
        writeStream(path, new ByteArrayInputStream(text.getBytes()));
    }
}
