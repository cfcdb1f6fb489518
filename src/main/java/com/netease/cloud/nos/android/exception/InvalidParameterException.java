/*
 * A checked exception whose two constructors differ only in whether they pass a message.
 */
package com.netease.cloud.nos.android.exception;

public class InvalidParameterException extends Exception {
    private static final long serialVersionUID = 5066837976183983722L;

    public InvalidParameterException() {
    }

    public InvalidParameterException(String msg) {
        super(msg);
    }
}
