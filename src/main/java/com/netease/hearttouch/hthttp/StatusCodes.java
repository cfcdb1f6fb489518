package com.netease.hearttouch.hthttp;

/**
 * Class for http status codes.
 */
public class StatusCodes {
    /**
     * Only exactly 200 counts. Other 2xx codes such as 204 return false.
     */
    public static boolean isSuccess(int code) {
        return (code == 200 );
    }
}
