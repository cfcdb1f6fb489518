/*
 * Receives a request's outcome, identified by its tid and request class name.
 */
package com.netease.hearttouch.hthttp;

/**
 * callback
 */
public interface HttpCallback {
    void onHttpSuccessResponse(int tid, String className, Object modelObject);

    void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg);
}
