// Stand-in for the Weibo SDK's init callback, which the app implements (the Weibo SDK, sign-in and share, is not rebuilt).
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
