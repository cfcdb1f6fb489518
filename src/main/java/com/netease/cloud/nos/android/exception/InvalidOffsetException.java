/*
 * A checked exception that can be thrown either without a message or with one.
 */
package com.netease.cloud.nos.android.exception;

public class InvalidOffsetException extends Exception {
    private static final long serialVersionUID = -2354050554608013051L;

    public InvalidOffsetException() {
    }

    public InvalidOffsetException(String msg) {
        super(msg);
    }
}
