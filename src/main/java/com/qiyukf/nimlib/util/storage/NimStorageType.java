package com.qiyukf.nimlib.util.storage;

/**
 * The kinds of files the SDK keeps, each in its own folder.
 */
public enum NimStorageType {
    TYPE_TEMP("temp/"),
    TYPE_FILE("file/"),
    TYPE_IMAGE("image/"),
    TYPE_THUMB_IMAGE("thumb/"),
    TYPE_AUDIO("audio/"),
    TYPE_VIDEO("video/");

    private final String folder;

    NimStorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
