/*
 * Checked exception for an invalid offset; it adds no state of its own and offers four
 * constructors that pass the message and cause straight to Exception.
 */
package com.qiyukf.basesdk.net.http.upload.exception;

/**
 * 偏移量设置不合法
 */

public class InvalidOffsetException extends Exception {
	public static final long serialVersionUID = -2354050554608013051L;

	public InvalidOffsetException() {
        super();
    }

    public InvalidOffsetException(String message) {
        super(message);
    }

    public InvalidOffsetException(Throwable throwable) {
        super(throwable);
    }

    public InvalidOffsetException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
