// Stand-in for Tinker's IO helper (Tinker, the hot-patch host, is not rebuilt): closes a stream and ignores the error.
package com.tencent.tinker.commons.util;

import java.io.Closeable;

public class IOHelper {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
