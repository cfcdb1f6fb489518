/*
 * Reads, writes and deletes small identifier files under a given directory. Every error is
 * swallowed, so callers only see a null result or a write that did not happen. Reads expect
 * ID_SIZE (36) bytes, and writes replace the whole file. The two name helpers supply directory
 * names: one built from the device model, and one a fixed relative path.
 */
package com.netease.epay.brick.shareid;

import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

class IoUtil {
    private static void logError(Exception e) {
        // errors are deliberately ignored
    }

    private static void closeQuietly(Closeable s) {
        if (s != null) {
            try {
                s.close();
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    public static void deleteFile(File fromDir, String file) {
        File f = new File(fromDir, file);
        try {
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    public static void flushData(File dir, String file, byte[] buf, boolean delete) {
        flushData(dir, file, buf);

    }

    public static byte[] loadData(final File f, final String device) {
        FileInputStream stream = null;
        try {
            File file = new File(f, device);
            stream = new FileInputStream(file);
            // The whole file is mapped, but only its first ID_SIZE bytes are copied. A shorter
            // file makes get throw BufferUnderflowException, which lands in the catch and gives a
            // null result.
            ByteBuffer buffer = stream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            byte[] bytes = new byte[ID_SIZE];
            buffer.get(bytes);
            return bytes;
        } catch (Exception e) {
            logError(e);
        } finally {
            closeQuietly(stream);
        }
        return null;
    }


    public static String confusedDirName() {
        // A dot followed by Build.MODEL, so the name differs between device models.
        return "." + Build.MODEL;
    }

    public static String secondDirName() {
        return "Tencent/System";
    }

    /**
     * Number of bytes every read expects; shorter files yield null.
     */
    static final int ID_SIZE = 36;

    private static byte[] loadIo(File dir, String file) {
        byte[] buf = null;
        FileInputStream iip = null;
        try {
            File f = new File(dir, file);
            if (f.exists()) {
                iip = new FileInputStream(f);
            } else {
                return buf;
            }
            buf = new byte[ID_SIZE];
            int len = iip.read(buf);
            if (len != ID_SIZE) {
                return null;
            }
            return buf;

        } catch (Exception e) {
            logError(e);
        } finally {
            closeQuietly(iip);
        }
        return null;
    }

    public static void flushData(File dir, String file, byte[] buf) {
        File f = new File(dir, file);
        OutputStream out = null;
        try {
            // A missing file is created, and an existing one is overwritten only if it is
            // writable; otherwise the method returns with nothing written.
            if (!f.exists() || f.canWrite()) {
                out = new FileOutputStream(f);
            } else {
                return;
            }
            out.write(buf);
            out.flush();

        } catch (Exception e) {
            logError(e);
        } finally {
            closeQuietly(out);
        }
    }

}
