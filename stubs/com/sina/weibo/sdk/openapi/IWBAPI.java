// Stand-in for the Weibo SDK (sign-in and share are not rebuilt): the Weibo app is not on this host, so sign-in answers an error and nothing is shared.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class IWBAPI {
    public void registerApp(Context context, AuthInfo authInfo) {
    }

    public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
        listener.onInitSuccess();
    }

    public boolean isWBAppInstalled() {
        return false;
    }

    public void authorize(WbAuthListener listener) {
        listener.onError(new UiError(-1, "Weibo is not installed", null));
    }

    public void authorize(Activity activity, WbAuthListener listener) {
        authorize(listener);
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
    }
}
