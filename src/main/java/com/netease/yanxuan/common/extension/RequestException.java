/*
 * Unchecked exception that carries the code and error text of a failed HTTP request.
 */
package com.netease.yanxuan.common.extension;

/**
 * Http请求失败时对外暴露的Exception
 */
public final class RequestException extends RuntimeException {

    private final int code;

    private final String errorMsg;

    public RequestException(int code, String errorMsg) {
        // The message joins both values, for example code 404 and "not found" give "code: 404,
        // errorMsg: not found".
        super("code: " + code + ", errorMsg: " + errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }
}
