package com.netease.mobsecurity;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Checked exception that carries a numeric code. Both printStackTrace overloads print an ErrorCode
 * line before the trace.
 */
public class SecException extends Exception {
    public static final int DEFAULT_ERROR_CODE = -100;
    public int errorCode;

    /**
     * No message; only the code identifies the failure, such as 101 or 102 from
     * NativeLoader.loadLibrary.
     */
    public SecException(int i) {
        this.errorCode = i;
    }

    public SecException(String str, Throwable th, int i) {
        super(str, th);
        this.errorCode = i;
    }

    public SecException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public SecException(Throwable th, int i) {
        super(th);
        this.errorCode = i;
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

    public void setErrorCode(int i) {
        this.errorCode = i;
    }
}
