// Stand-in for the Weibo sign-in callback, which the app implements (the Weibo SDK, sign-in and share, is not rebuilt).
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
