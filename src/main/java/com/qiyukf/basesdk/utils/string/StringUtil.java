package com.qiyukf.basesdk.utils.string;

import android.webkit.MimeTypeMap;

import java.util.Locale;
import java.util.UUID;

public final class StringUtil {

    private StringUtil() {
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The MIME type of a file from its extension, or null when it is not known.
     */
    public static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
