/*
 * Signs in through the Tencent SDK, with the authorizer itself acting as the IUiListener. The
 * constructor creates the Tencent instance. If creation throws, mTencent stays null, and authorize
 * then reports error 3300 instead of logging in. Login results come back through onActivityResult,
 * which forwards only two request codes to Tencent.onActivityResultData. That call in turn invokes
 * onComplete, onError or onCancel, and each of these sends one AuthResult.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.netease.loginapi.expose.URSException;
import com.netease.oauth.expose.QQAuthConfig;
import com.netease.oauth.tencent.QQOauthAccessToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQAuthorizer extends AbstractAuthorizer<Tencent, QQAuthConfig> implements IUiListener {

    public Tencent mTencent;

    public QQAuthorizer(String product, QQAuthConfig qqInfo, Handler handler) {
        super(qqInfo, handler);
        // The product must be set before createInstance calls getContext.
        setProduct(product);
        try {
            // Any Throwable is swallowed here; authorize and logout both check for a null
            // instance.
            mTencent = Tencent.createInstance(getAppKey(), getContext());
        } catch (Throwable t) {
        }
    }

    @Override
    public Tencent get() {
        return mTencent;
    }

    @Override
    public void authorize(Activity activity, String... scopes) {
        // The scopes argument is unused; the scope comes from the config.
        if (mTencent == null) {
            sendResult(AuthResult.ofError(URSException.ofBisuness(3300, "QQ Session Invalid")));
        } else {
            mTencent.login(activity, getScope(), this);
        }
    }

    @Override
    public void logout() {
        if (mTencent != null) {
            mTencent.logout(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes reach the SDK; all others are ignored.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onComplete(Object response) {
        QQOauthAccessToken token = QQOauthAccessToken.parseResponse(response);
        // On a valid token, the token's accessToken string becomes the result token and the whole
        // parsed object goes into result; otherwise error 3301 is sent.
        if (token.isAccessTokenValid()) {
            sendResult(AuthResult.ofSuccess(token.accessToken, token));
        } else {
            sendResult(AuthResult.ofError(URSException.ofBisuness(3301, "QQ Token Invalid")));
        }
    }

    @Override
    public void onError(UiError uiError) {
        // The SDK's errorCode becomes the error code, and its message is prefixed with the UiError
        // class name.
        String m = uiError.getClass().getName() + ": " + uiError.errorMessage;
        sendResult(AuthResult.ofError(URSException.ofBisuness(uiError.errorCode, m)));
    }

    @Override
    public void onCancel() {
        sendResult(AuthResult.ofError(URSException.ofBisuness(3302, "Auth Canceled")));
    }

}
