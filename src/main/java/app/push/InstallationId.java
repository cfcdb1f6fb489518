/*
 * Creates and caches one identifier per install. The first call writes a random UUID string to a
 * file named INSTALLATION in the app's files directory if that file is absent, then reads the file
 * back and keeps its contents in a static field. Later calls return the cached string without
 * touching disk, and any write or read failure is rethrown as a RuntimeException.
 */
package app.push;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 在 files 目录下保存一个随机 UUID，作为本次安装的标识。
 */
public class InstallationId {
    public static String installationId = null;

    /**
     * Synchronized on the class, so concurrent first calls cannot both create the file or race on
     * the cache.
     */
    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeInstallationId(installation);
                }
                // The file is read back even right after writing it, so the cached value always
                // equals the stored bytes.
                installationId = readInstallationId(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    public static String readInstallationId(File f) throws IOException {
        RandomAccessFile rfile = new RandomAccessFile(f, "r");
        byte[] bytes = new byte[(int) rfile.length()];
        rfile.readFully(bytes);
        rfile.close();
        return new String(bytes);
    }

    public static void writeInstallationId(File f) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        boolean written = false;
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
            out.close();
            written = true;
        } finally {
            // If the write fails, the partial file is deleted, so the next call writes a fresh id
            // rather than reading a truncated one.
            if (!written) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                f.delete();
            }
        }
    }
}
