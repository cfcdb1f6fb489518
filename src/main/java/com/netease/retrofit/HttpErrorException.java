/*
 * Unchecked exception that carries a numeric code alongside its error message.
 */
package com.netease.retrofit;

public class HttpErrorException extends RuntimeException {
    public int code;
    public String errorMsg;

    public HttpErrorException(int code , String errorMsg){
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }
}
