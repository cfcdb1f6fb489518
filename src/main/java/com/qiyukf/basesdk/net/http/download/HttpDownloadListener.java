package com.qiyukf.basesdk.net.http.download;

/**
 * Told of one download's progress and outcome, on the main thread.
 */
public interface HttpDownloadListener {

    void onStart(HttpDownloadInfo info);

    void onGetLength(HttpDownloadInfo info, long length);

    void onProgress(HttpDownloadInfo info, long downloaded);

    void onOK(HttpDownloadInfo info);

    void onFail(HttpDownloadInfo info, String error);

    void onCancel(HttpDownloadInfo info);
}
