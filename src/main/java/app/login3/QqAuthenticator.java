/*
 * Drives QQ sign-in through the Tencent SDK and turns its JSON reply into an AuthResult for the
 * AuthListener. startAuth creates a fresh Tencent instance and opens the login UI with uiListener
 * as the callback. The hosting activity must pass its results to onActivityResult, which hands
 * them back to the SDK so that uiListener fires. Success, error and cancel each end in one of the
 * two listener methods.
 */
package app.login3;

import android.app.Activity;
import android.content.Intent;

import share.config.ShareConfig;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqAuthenticator implements SdkAuthenticator {

    public Tencent tencent;
    public AuthListener authListener;
    public Activity activity;

    public QqAuthenticator(Activity activity, AuthListener listener) {
        this.activity = activity;
        this.authListener = listener;
        // The SDK instance is also created here, but startAuth replaces it, so deleteAuth leaving
        // it null does not block a later login.
        tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, activity);
    }

    public static QqAuthenticator create(Activity activity, AuthListener listener) {
        return new QqAuthenticator(activity, listener);
    }

    @Override
    public void deleteAuth() {
        tencent.logout(activity);
        tencent = null;
    }

    @Override
    public void startAuth() {
        tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, activity);
        tencent.login(this.activity, "all", uiListener);
    }

    @Override
    public void authCallBack(Object authCallBackResult) {

    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes go to the SDK; any other result is ignored.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    public IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object value) {
            // Replies that are null or not a JSONObject produce no callback at all, so the
            // listener hears neither success nor failure.
            if (authListener != null && value != null && value instanceof JSONObject) {
                QqUserInfo userInfo = QqUserInfo.parse(value);
                if (userInfo != null) {
                    AuthResult result = new AuthResult();
                    result.userId = userInfo.openId;
                    result.accessToken = userInfo.accessToken;
                    result.type = 1;
                    authListener.onAuthSuccess(result);
                }
            }
        }

        @Override
        public void onError(UiError e) {
            if(authListener != null){
                authListener.onAuthFailed(e.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (authListener != null) {
                authListener.onAuthFailed(activity.getString(R.string.userpage_cancle_auth));
            }
        }
    };

}
