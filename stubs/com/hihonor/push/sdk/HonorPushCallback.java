// Stand-in for the Honor push SDK's result callback, which the app implements (the push service is not rebuilt).
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
