package com.qiyukf.nimlib.util.storage;

import com.qiyukf.nimlib.SDKCache;

import java.io.File;

/**
 * Where the SDK's files go: under the app's files folder, one folder per kind.
 */
public final class NimStorageUtil {

    private NimStorageUtil() {
    }

    /**
     * The path for a new file of that name and kind; its folder is made when missing.
     */
    public static String getWritePath(String fileName, NimStorageType type) {
        File dir = new File(SDKCache.getContext().getFilesDir(), "nim/" + type.getFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
