package com.qiyukf.nimlib.util.file;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

import java.io.File;

/**
 * Whether a file message's file is here, and whether the server still keeps it (files expire
 * some days after they were sent).
 */
public final class FileDownloadManager {

    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private FileDownloadManager() {
    }

    public static boolean hasDownload(IMMessage message) {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        return attachment != null && new File(attachment.getPathForSave()).exists();
    }

    public static boolean isOutOfDate(IMMessage message) {
        return System.currentTimeMillis() - message.getTime() > KEEP_MILLIS;
    }
}
