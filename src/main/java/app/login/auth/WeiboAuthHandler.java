/*
 * Runs Weibo login through the Weibo SDK: the constructor registers the app with the requested
 * scope and redirect URL, startAuth calls authorize with the listener, and the hosting activity
 * forwards its result to onActivityResult so the SDK can finish. The listener turns a token into
 * type 3 auth info for the AuthCallback and turns errors or cancel into onAuthError. deleteAuth,
 * authCallBack and loginFinish do nothing for this provider.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import share.config.ShareConfig;

public class WeiboAuthHandler implements ThirdPartyAuth {

    /**
     * Declared before callback and activity, but reads them only when invoked, after the
     * constructor has set them.
     */
    public WbAuthListener listener = new WbAuthListener() {
        @Override
        public void onComplete(Oauth2AccessToken params) {
            if (callback == null) {
                return;
            }
            // A null token ends the flow with no callback.
            if (params != null) {
                LoginAuthInfo authInfo = new LoginAuthInfo();
                authInfo.userId = params.getUid();
                authInfo.accessToken = params.getAccessToken();
                authInfo.type = 3;
                callback.onAuthSuccess(authInfo);
            }
        }

        @Override
        public void onError(UiError UiError) {
            if (callback != null) {
                callback.onAuthError(UiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
            }
        }
    };

    public IWBAPI weiboApi;

    public Activity activity;

    public AuthCallback callback;

    public WeiboAuthHandler(Activity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Comma-separated permissions passed to AuthInfo together with the app id and redirect
        // URL.
        String scope = "email,"
                + "direct_messages_read,"
                + "direct_messages_write,"
                + "friendships_groups_read,"
                + "friendships_groups_write,"
                + "statuses_to_me_read,"
                + "follow_app_official_microblog,"
                + "invitation_write";
        AuthInfo authInfo = new AuthInfo(this.activity, ShareConfig.WEIBO_APP_ID,
                ShareConfig.WEIBO_REDIRECT_URL, scope);
        weiboApi = WBAPIFactory.createWBAPI(this.activity);
        // Registration happens in the constructor, so each handler is ready for authorize as soon
        // as create returns.
        weiboApi.registerApp(this.activity, authInfo);
    }

    public static WeiboAuthHandler create(Activity activity, AuthCallback callback) {
        return new WeiboAuthHandler(activity, callback);
    }

    @Override
    public void startAuth() {
        authorize();
    }

    @Override
    public void deleteAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the SDK finish authorization from the activity result, after which it calls the
        // listener.
        if (weiboApi != null) {
            weiboApi.authorizeCallback(requestCode, resultCode, data);
        }
    }

    @Override
    public void authCallBack(Object response) {

    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {

    }

    public final void authorize() {
        weiboApi.authorize(listener);
    }

}
