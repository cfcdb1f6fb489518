/*
 * File copy and move between paths; both create the target's parent directories first and report
 * success as a boolean.
 */
package com.qiyukf.basesdk.net.http.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and moves the SDK's downloaded files.
 */
public final class AttachmentStore {

    private AttachmentStore() {
    }

    public static boolean copy(String from, String to) {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Overwrites an existing target; a missing source or any I/O error gives false.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean move(String from, String to) {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Rename is tried first and can fail, for instance across file systems; then the file is
        // copied and the source deleted, true only if both succeed.
        if (new File(from).renameTo(target)) {
            return true;
        }
        return copy(from, to) && new File(from).delete();
    }
}
