package com.netease.libs.yxstorage.storage;

/**
 * The kinds of files the app keeps, each in a directory of its own under the storage root, with
 * the free space a write of that kind needs.
 */
public enum StorageType {
    TYPE_LOG("log/", StorageType.MB),
    TYPE_TEMP("temp/", 10 * StorageType.MB),
    TYPE_FILE("file/", 10 * StorageType.MB),
    TYPE_STATISTICS("statistics/", StorageType.MB),
    TYPE_IMAGE("image/", 10 * StorageType.MB),
    TYPE_BMP_CACHE("bmpcache/", 10 * StorageType.MB),
    TYPE_THUMB_VIDEO("thumb/video/", 10 * StorageType.MB),
    TYPE_VIDEO("video/", 50 * StorageType.MB),
    TYPE_APK("apk/", 100 * StorageType.MB);

    private static final long MB = 1024L * 1024L;

    private final String storageDirectoryName;
    private final long minSpace;

    StorageType(String storageDirectoryName, long minSpace) {
        this.storageDirectoryName = storageDirectoryName;
        this.minSpace = minSpace;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }

    public long getMinSpace() {
        return minSpace;
    }
}
