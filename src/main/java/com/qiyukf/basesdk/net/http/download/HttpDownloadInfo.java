/*
 * Holds one download request: source url, save path, optional expected size and listener, plus a
 * canceled flag. Its temp path is the save path with "@url#" and the url's MD5 string appended, so
 * different urls saved to the same path get distinct temp files. cancel sets the flag and then
 * notifies the listener; DownloadListenerWrapper skips canceled requests when dispatching events.
 */
package com.qiyukf.basesdk.net.http.download;

import com.qiyukf.basesdk.utils.string.MD5;

public class HttpDownloadInfo {

    public String url;

    public String savePath;

    public String tempPath;

    public long fileSize;

    public boolean canceled = false;

    public HttpDownloadListener listener;

    public HttpDownloadInfo(String url, String savePath, HttpDownloadListener listener) {
        // Leaves fileSize at 0.
        this(url, savePath, listener, 0L);
    }

    public HttpDownloadInfo(String url, String savePath, HttpDownloadListener listener, long fileSize) {
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
        this.fileSize = fileSize;
        // Example: save path "/d/a.jpg" gives "/d/a.jpg@url#" followed by the MD5 string of the
        // url.
        this.tempPath = savePath + "@url#" + MD5.getStringMD5(url);
    }

    public void cancel() {
        // Set before onCancel, so a listener calling canceled() inside it already sees true.
        canceled = true;
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public boolean canceled() {
        return canceled;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public HttpDownloadListener getListener() {
        return listener;
    }

    public String getTempPath() {
        return tempPath;
    }
}
