// Stand-in for the QQ SDK's result callback, which the app implements (QQ sign-in and share are not rebuilt).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
