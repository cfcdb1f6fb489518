/*
 * Unchecked exception pairing a message with an integer code fixed at construction, readable via
 * getCode or the public field.
 */
package com.netease.talnolor.retrofit;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 业务异常
 *
 */
@StabilityInferred(parameters = 0)
public final class BizException extends RuntimeException {

    public final int getCode() {
        return code;
    }

    public final int code;

    public BizException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
