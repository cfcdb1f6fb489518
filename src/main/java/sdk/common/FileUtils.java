/*
 * Reads a file's bytes into a string and writes a stream or a string to a file, creating parent
 * directories when the file is missing. Both paths release streams through closeQuietly.
 */
package sdk.common;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Returns null for an empty path, a directory or a missing file. A length of -1 means the
     * whole file, and any other length is capped at the file size, so asking for 100 bytes of a
     * 40-byte file reads 40. A null charsetName falls back to UTF-8.
     */
    public static String readFile(String path, long length, String charsetName)
            throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File f = new File(path);
        if (f.isDirectory() || !f.exists()) {
            return null;
        }
        long fileSize = length == -1 ? f.length() : length;
        fileSize = Math.min(fileSize, f.length());
        int remaining = (int) fileSize;
        byte[] raw = new byte[remaining];

        FileInputStream stream = null;
        try {
            stream = new FileInputStream(f);
            int off = 0;
            int n;
            // read may return fewer bytes than asked, so the offset advances until remaining hits
            // zero (a zero-length read returns 0) or the stream ends.
            while ((n = stream.read(raw, off, remaining)) > 0) {
                off += n;
                remaining -= n;
            }

            charsetName = charsetName == null ? "UTF-8" : charsetName;

            return new String(raw, charsetName);
        } finally {
            closeQuietly(stream);
        }
    }


    /**
     * Creates missing parent directories, then overwrites the file. Both streams are closed when
     * copying ends.
     */
    public static void writeFile(String path, InputStream source)
            throws IOException {
        if (TextUtils.isEmpty(path) || source == null) {
            return;
        }

        File f = new File(path);
        if (!f.exists()) {
            File dir = f.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            f.createNewFile();
        }

        FileOutputStream output = new FileOutputStream(f);
        byte[] buffer = new byte[1024 * 16];
        try {
            int n = 0;
            while (-1 != (n = source.read(buffer))) {
                output.write(buffer, 0, n);
            }
            // Closing here lets close failures surface as IOException. The finally calls then
            // close again quietly, which also covers the case where copying throws.
            output.close();
            source.close();
        } finally {
            closeQuietly(output);
            closeQuietly(source);
        }
    }


    /**
     * Empty or null content writes nothing, so an existing file keeps its old contents. The bytes
     * use the platform default charset.
     */
    public static void writeString(String path, String content)
            throws IOException {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            return;
        }
        writeFile(path, new ByteArrayInputStream(content.getBytes()));
    }


    /**
     * Null is ignored and close failures are swallowed, so this can run in finally blocks without
     * replacing the exception already in flight.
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
}
