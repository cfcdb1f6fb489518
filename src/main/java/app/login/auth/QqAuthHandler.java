/*
 * Runs QQ login through the Tencent SDK: startAuth opens the QQ login flow, the hosting activity
 * forwards its result to onActivityResult, and the SDK then calls the listener. A JSON reply is
 * parsed into an openid and access token and sent to the AuthCallback as type 1, while errors and
 * cancel become onAuthError messages. authCallBack and loginFinish do nothing for this provider.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import share.config.ShareConfig;

public class QqAuthHandler implements ThirdPartyAuth {

    public Activity activity;

    public Tencent tencent;

    public AuthCallback callback;

    public IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (callback == null) {
                return;
            }

            // Replies that are not JSON objects produce no callback at all.
            if (response != null && response instanceof JSONObject) {
                QqAuthToken authToken = QqAuthToken.parse(response);
                if (authToken != null) {
                    LoginAuthInfo authInfo = new LoginAuthInfo();
                    authInfo.userId = authToken.openId;
                    authInfo.accessToken = authToken.accessToken;
                    authInfo.type = 1;
                    callback.onAuthSuccess(authInfo);
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onAuthError(uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                // Cancel is reported as an error carrying the userpage_cancle_auth text.
                callback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
            }
        }
    };

    public QqAuthHandler(Activity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
        tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, activity);
    }

    public static QqAuthHandler create(Activity activity, AuthCallback callback) {
        return new QqAuthHandler(activity, callback);
    }

    @Override
    public void startAuth() {
        // A new Tencent instance is made for each start, replacing the constructor's one and
        // restoring one after deleteAuth set it to null.
        tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, activity);
        tencent.login(activity, "all", listener);
    }

    @Override
    public void deleteAuth() {
        tencent.logout(activity);
        tencent = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes reach the SDK; other activity results are ignored.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    @Override
    public void authCallBack(Object response) {
        // do nothing
    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {
        // do nothing
    }

}
