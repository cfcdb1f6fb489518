/*
 * Drives Weibo sign-in through the Weibo SDK and reports the token as an AuthResult to the
 * AuthListener. The constructor registers the app with its id, redirect URL and scopes, and
 * startAuth opens authorization with wbAuthListener. The activity's results must reach
 * onActivityResult so the SDK can call that listener back.
 */
package app.login3;

import android.app.Activity;
import android.content.Intent;

import share.config.ShareConfig;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class WeiboAuthenticator implements SdkAuthenticator {

    public IWBAPI wbApi;
    public AuthListener authListener;
    public Activity activity;

    public WeiboAuthenticator(Activity activity, AuthListener listener) {
        this.activity = activity;
        this.authListener = listener;

        // The scopes are passed to the SDK as one comma-separated string, so entries must stay
        // joined by commas without spaces.
        AuthInfo authInfo = new AuthInfo(
                activity,
                ShareConfig.WEIBO_APP_ID,
                ShareConfig.WEIBO_REDIRECT_URL,
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        wbApi = WBAPIFactory.createWBAPI(this.activity);
        // Registration happens once per authenticator, before any authorize call;
        // ThirdPartyLoginManager.login creates a new instance on each call.
        wbApi.registerApp(this.activity, authInfo);
    }

    public static WeiboAuthenticator create(Activity activity, AuthListener listener) {
        return new WeiboAuthenticator(activity, listener);
    }

    @Override
    public void startAuth() {
        authorizeWeibo();
    }

    @Override
    public void authCallBack(Object authCallBackResult) {

    }

    public final void authorizeWeibo() {
        wbApi.authorize(wbAuthListener);
    }

    /**
     * Nothing is revoked for Weibo, although reset still calls this.
     */
    @Override
    public void deleteAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (wbApi != null) {
            wbApi.authorizeCallback(requestCode, resultCode, data);
        }
    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {

    }

    public WbAuthListener wbAuthListener = new WbAuthListener() {
        @Override
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {

            // A null token produces no callback, so the login manager hears neither success nor
            // failure.
            if (authListener != null && oauth2AccessToken != null) {
                AuthResult result = new AuthResult();
                result.userId = oauth2AccessToken.getUid();
                result.accessToken = oauth2AccessToken.getAccessToken();
                // Type 3 marks Weibo in the AuthResult, matching the source code 3 that
                // ThirdPartyLoginManager.login uses to create this class.
                result.type = 3;
                authListener.onAuthSuccess(result);
            }

        }

        @Override
        public void onError(UiError uiError) {

            if (authListener != null) {
                authListener.onAuthFailed(uiError.errorMessage);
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
