/*
 * Process-wide singleton that tracks which message uuids are being sent and whose attachments are
 * downloading, and hands out one shared MsgAttachmentCreator. The sets are synchronized wrappers,
 * so single calls from different threads are serialized. MessageReceiver adds and removes download
 * entries as attachment status changes, while beforeSend adds and afterSend removes a sending
 * uuid.
 */
package com.qiyukf.nimlib.session;

import com.qiyukf.basesdk.net.http.download.HttpDownloadManager;
import com.qiyukf.basesdk.net.http.upload.NosUploadManager;
import com.qiyukf.nimlib.notifier.MessageNotifier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MessageManager {

    private static MessageManager instance = new MessageManager();

    private Set<String> sendingMsgs = Collections.synchronizedSet(new HashSet<String>());

    private Set<String> downloadingAttaches = Collections.synchronizedSet(new HashSet<String>());

    private MsgAttachmentCreator attachmentCreator = new MsgAttachmentCreator();

    private MessageManager() {
    }

    /**
     * Besides emptying both sets, cancels every HTTP download and upload and clears message
     * notifications.
     */
    public void clear() {
        HttpDownloadManager.getInstance().cancelAll();
        NosUploadManager.getInstance().cancelAll();
        MessageNotifier.clearMsgNotify();
        sendingMsgs.clear();
        downloadingAttaches.clear();
    }

    public static MessageManager getInstance() {
        return instance;
    }

    public void addAttachToDownload(String uuid) {
        downloadingAttaches.add(uuid);
    }

    public void afterSend(String uuid) {
        sendingMsgs.remove(uuid);
    }

    public void beforeSend(String uuid) {
        sendingMsgs.add(uuid);
    }

    public MsgAttachmentCreator getAttachmentCreator() {
        return attachmentCreator;
    }

    public boolean isDownloading(String uuid) {
        return downloadingAttaches.contains(uuid);
    }

    public boolean isSending(String uuid) {
        return sendingMsgs.contains(uuid);
    }

    public void removeDownloadingAttach(String uuid) {
        downloadingAttaches.remove(uuid);
    }

}
