// Stand-in for the Weibo SDK's init callback, which the app implements.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
