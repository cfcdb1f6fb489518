package com.qiyukf.basesdk.net.http.upload.wrapper2;

/**
 * A running upload, which can be stopped.
 */
public class UploadTask {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
