package com.netease.libs.yxstorage.storage;

import android.os.Environment;

import java.io.File;

/**
 * The state of the app's storage root (see StorageUtils): whether it can be written and how much
 * room it has.
 */
public class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean isMounted() {
        return isExternalStorageAvailable();
    }

    /**
     * Whether the storage root exists (or can be made) and can be written.
     */
    public boolean isAvailable() {
        File root = new File(getRootPath());
        return (root.exists() || root.mkdirs()) && root.canWrite();
    }

    public String getRootPath() {
        return StorageUtils.getRoot();
    }

    public String getStorageDir(StorageType type) {
        return StorageUtils.getStoragePath(type);
    }

    public String buildFilePath(String fileName, StorageType type) {
        return StorageUtils.getStoragePath(fileName, type);
    }

    public long getAvailableSpace() {
        return StorageUtils.getAvailableSpace();
    }
}
