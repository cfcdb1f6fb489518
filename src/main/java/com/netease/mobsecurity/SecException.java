/*
 * Checked exception that carries an integer error code beside the usual message and cause; both
 * printStackTrace overrides write "ErrorCode = n" before the normal trace.
 */
package com.netease.mobsecurity;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SecException extends Exception {
    public static final int DEFAULT_ERROR_CODE = -100;
    public int errorCode;

    /**
     * Leaves message and cause null; NativeLoader throws it this way with codes 101 and 102.
     */
    public SecException(int errorCode) {
        this.errorCode = errorCode;
    }

    public SecException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SecException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public void printStackTrace(PrintStream printStream) {
        printStream.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(printStream);
    }

    @Override
    public void printStackTrace(PrintWriter printWriter) {
        printWriter.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(printWriter);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
