/*
 * Mutable holder pairing an HTTP status code with a JSON body and an exception, set together by
 * the constructor and changeable later through the public fields or the setters.
 */
package com.qiyukf.basesdk.net.http.upload.model;

import org.json.JSONObject;

/**
 * http返回结果
 */

public class HttpResult {

    public int statusCode;
    public JSONObject msg;
    /**
     * Nothing in this class ties the exception to statusCode or msg, so callers must check each
     * field themselves.
     */
    public Exception exception;

    public HttpResult(int statusCode, JSONObject msg, Exception exception) {
        this.statusCode = statusCode;
        this.msg = msg;
        this.exception = exception;
    }

    public Exception getException() {
        return this.exception;
    }

    public JSONObject getMsg() {
        return this.msg;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setMsg(JSONObject msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
