package com.qiyukf.basesdk.net.http.download;

/**
 * Told of the transfer of one URL, on the download thread.
 */
public interface DownloadListener {

    void onStart(String url);

    void onGetContentLength(String url, long contentLength);

    void onStatus(String url, long progress);

    void onOK(String url);

    void onFail(String url, String msg);

    void onFault(String url, Throwable e);
}
