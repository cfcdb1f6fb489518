package com.qiyukf.basesdk.net.http.upload.model;

/**
 * Told of an upload task's progress and outcome.
 */
public interface Callback {

    void onProcess(Object key, long uploaded, long total);

    void onSuccess(CallRet ret);

    void onFailure(CallRet ret);

    void onCanceled(CallRet ret);

    /**
     * The server opened a resumable upload; its context lets a later upload go on from it.
     */
    void onUploadContextCreate(Object key, String objectName, String uploadContext);
}
