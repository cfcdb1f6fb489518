// Stub: stands in for the maker's router result: whether the screen was opened, and the result code and data it finished with.
package com.netease.hearttouch.router;

import android.content.Intent;

public class RouteResult {
    private final boolean mSuccess;
    private final Response mResponse;

    public RouteResult(boolean success, Response response) {
        mSuccess = success;
        mResponse = response;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public Response getResponse() {
        return mResponse;
    }

    public static class Response {
        private final int mCode;
        private final Intent mIntent;

        public Response(int code, Intent intent) {
            mCode = code;
            mIntent = intent;
        }

        public int getCode() {
            return mCode;
        }

        public Intent getIntent() {
            return mIntent;
        }
    }
}
