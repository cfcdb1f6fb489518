package com.qiyukf.basesdk.net.http.upload.model;

/**
 * The outcome of an upload: the caller's tag, the HTTP status and the server's answer.
 */
public class CallRet {

    private final Object fileParam;
    private final int httpCode;
    private final String response;

    public CallRet(Object fileParam, int httpCode, String response) {
        this.fileParam = fileParam;
        this.httpCode = httpCode;
        this.response = response;
    }

    public Object getFileParam() {
        return fileParam;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponse() {
        return response;
    }
}
