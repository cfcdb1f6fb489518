/*
 * Runs WeChat login in two stages. sendAuthRequest asks the WeChat client for authorization with a
 * random state, and the client's SendAuth.Resp, forwarded into authCallBack, must echo that state
 * before WeChatAccessTokenFetchTask exchanges it for an access token. The token reply reaches
 * onHttpSuccessResponse, which passes openid and access token to the AuthCallback as type 13;
 * other outcomes become onAuthError. authState is cleared once matched, so a repeated response is
 * rejected.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenFetchTask;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.netease.hearttouch.hthttp.HttpCallback;
import app.util3.LogUtils2;
import share.config.ShareConfig;

import app.login.flow.WeChatTokenParser;

public class WeChatAuthHandler implements ThirdPartyAuth, HttpCallback {

    public final Activity activity;

    public AuthCallback callback;

    /**
     * State of the request in flight; null before any request and after a matching response.
     */
    private String authState;

    public WeChatAuthHandler(Activity act, AuthCallback callback) {
        this.activity = act;
        this.callback = callback;
    }

    public static WeChatAuthHandler create(Activity activity, AuthCallback callback) {
        return new WeChatAuthHandler(activity, callback);
    }

    @Override
    public void startAuth() {
        sendAuthRequest();
    }

    @Override
    public void deleteAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void authCallBack(Object response) {
        if (response instanceof SendAuth.Resp) {
            final SendAuth.Resp sendAuthResp = (SendAuth.Resp) response;
            switch (sendAuthResp.errCode) {
                case 0:
                    // A missing or differing state is reported as a cancel, e.g. sent state abc-1
                    // but returned abc-2.
                    if (authState == null || !authState.equals(sendAuthResp.state)) {
                        if (callback != null) {
                            callback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
                        }
                        break;
                    }
                    authState = null;
                    fetchAccessToken(sendAuthResp);
                    break;
                // Codes -2, -4 and any other non-zero code all produce the same cancel message.
                case -2:
                case -4:
                    if (callback != null) {
                        callback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
                    }
                    break;
                default:
                    if (callback != null) {
                        callback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
                    }
                    break;
            }
        }
    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {

    }

    /**
     * Exchange step; runs only after the state check in authCallBack has passed.
     */
    public void fetchAccessToken(SendAuth.Resp resp) {
        WeChatAccessTokenFetchTask weChatAccessTokenFetchTask = new WeChatAccessTokenFetchTask(resp);
        // WeChatTokenParser decides success from the errcode in the JSON.
        weChatAccessTokenFetchTask.query(this, new WeChatTokenParser());
    }

    public void sendAuthRequest() {
        // Registration must succeed before the request is built; if it returns false nothing is
        // sent and no callback follows.
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(activity, ShareConfig.WECHAT_APP_ID, true);
        try {
            boolean bRegisterd = weChatApi.registerApp(ShareConfig.WECHAT_APP_ID);
            if (bRegisterd) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // Stored before sending so authCallBack can compare it with the state echoed in
                // the response.
                authState = UUID.randomUUID().toString();
                req.state = authState;
                weChatApi.sendReq(req);
            }
        } catch (Exception e) {
            // Exceptions are only reported, never passed to the callback.
            LogUtils2.reportException(e);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onAuthError(errorMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object resObj) {
        if (callback != null) {
            WeChatAccessTokenModel model = (WeChatAccessTokenModel) resObj;
            // A null model ends the flow with no callback.
            if (model != null) {
                LoginAuthInfo authInfo = new LoginAuthInfo();
                authInfo.userId = model.openid;
                authInfo.accessToken = model.access_token;
                authInfo.type = 13;
                callback.onAuthSuccess(authInfo);
            }
        }
    }
}
