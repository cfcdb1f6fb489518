package com.qiyukf.yxbiz;

/**
 * A customer-service problem reported to the crash service as a caught exception.
 */
public class YxYsfThrowable extends Throwable {

    public YxYsfThrowable(String message) {
        super(message);
    }
}
