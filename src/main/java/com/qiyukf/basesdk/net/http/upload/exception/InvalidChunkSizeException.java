/*
 * Checked exception signalling a rejected upload chunk size; NosUploadConf.setChunkSize throws it,
 * using the no-argument constructor, when a size falls outside 4 KB to 4 MB.
 */
package com.qiyukf.basesdk.net.http.upload.exception;

/**
 * 分片大小不合法
 */

public class InvalidChunkSizeException extends Exception {
	public static final long serialVersionUID = -9081338843636519886L;

	public InvalidChunkSizeException() {
        super();
    }

    public InvalidChunkSizeException(String message) {
        super(message);
    }

    public InvalidChunkSizeException(Throwable throwable) {
        super(throwable);
    }

    public InvalidChunkSizeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
