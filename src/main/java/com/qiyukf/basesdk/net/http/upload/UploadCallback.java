package com.qiyukf.basesdk.net.http.upload;

/**
 * Told of one file upload's progress and outcome; key is the caller's own tag of the upload.
 */
public interface UploadCallback {

    void onProgress(Object key, long uploaded, long total);

    void onSuccess(Object key, String url);

    void onFailure(Object key, int code, String message);

    void onCanceled(Object key);
}
