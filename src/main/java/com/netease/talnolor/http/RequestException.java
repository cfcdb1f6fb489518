/*
 * Unchecked exception that carries a numeric code and an error text, both kept in public final
 * fields and also folded into the message.
 */
package com.netease.talnolor.http;

public final class RequestException extends RuntimeException {


    public final int code;

    public final String errorMsg;

    public RequestException(int code, String errorMsg) {
        // For code 5 and errorMsg "bad" the message reads "code: 5, errorMsg: bad".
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
