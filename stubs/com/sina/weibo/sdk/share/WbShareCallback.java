// Stand-in for the Weibo share callback, which the app implements (the Weibo SDK, sign-in and share, is not rebuilt).
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
