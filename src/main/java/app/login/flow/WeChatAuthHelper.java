/*
 * Runs a WeChat login as a ThirdPartyAuth. startAuth sends a SendAuth request through the WeChat
 * SDK, and the SDK reply comes back through authCallBack. A success code is exchanged for an
 * access token by an HTTP task, and the token reply arrives in this object's own HttpCallback
 * methods. The outcome reaches the AuthCallback listener as onAuthSuccess with a LoginAuthInfo, or
 * as onAuthError with a message. activity supplies the SDK context and the cancel text, and a
 * non-null listener is required at construction.
 */
package app.login.flow;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenFetchTask;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.netease.hearttouch.hthttp.HttpCallback;
import app.login.auth.AuthCallback;
import app.login.auth.LoginAuthInfo;
import app.login.auth.ThirdPartyAuth;
import app.util3.LogUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import share.config.ShareConfig;

public final class WeChatAuthHelper implements ThirdPartyAuth, HttpCallback {

    public static final Companion Companion = new Companion(null);

    public Activity activity;
    public AuthCallback listener;

    public WeChatAuthHelper(Activity activity, AuthCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This hook, deleteAuth and onActivityResult are empty, so they have no effect in this flow.
     */
    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {
    }

    @Override
    public void startAuth() {
        startWeChatAuth();
    }

    @Override
    public void deleteAuth() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void authCallBack(Object obj) {
        // Objects other than a SendAuth.Resp are ignored.
        if (obj instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) obj;
            switch (resp.errCode) {
                // In the WeChat SDK, -4 means auth denied and -2 means user cancel. Both, like the
                // default branch, send the same cancel-auth string to the listener. If a listener
                // is set but activity is null, the string cannot be read and a
                // NullPointerException is thrown.
                case -4:
                case -2: {
                    AuthCallback authCallback = listener;
                    if (authCallback != null) {
                        if (authCallback == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (activity != null) {
                            authCallback.onAuthError(activity.getString(R.string.userpage_cancle_auth));
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    break;
                }
                // Only a success code of 0 goes on to exchange the response's code for a token.
                case 0: {
                    requestAccessToken(resp);
                    break;
                }
                default: {
                    AuthCallback authCallback2 = listener;
                    if (authCallback2 != null) {
                        if (authCallback2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (activity != null) {
                            authCallback2.onAuthError(activity.getString(R.string.userpage_cancle_auth));
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String tag, int code, String strMsg) {
        // Network or server errors reach the listener as message text; nothing happens when the
        // listener is null.
        AuthCallback authCallback = listener;
        if (authCallback != null) {
            if (authCallback == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            authCallback.onAuthError(strMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String tag, Object object) {
        // The reply is cast to WeChatAccessTokenModel, the model WeChatTokenParser produces. A
        // null reply or a missing listener is ignored.
        if (listener != null && object != null) {
            WeChatAccessTokenModel model = (WeChatAccessTokenModel) object;
            LoginAuthInfo authInfo = new LoginAuthInfo();
            authInfo.userId = model.openid;
            authInfo.accessToken = model.access_token;
            authInfo.type = 13;
            AuthCallback authCallback = listener;
            if (authCallback != null) {
                authCallback.onAuthSuccess(authInfo);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public final void requestAccessToken(SendAuth.Resp resp) {
        // The fetch task reports back to this object. WeChatTokenParser turns the raw JSON into
        // the model read in onHttpSuccessResponse.
        new WeChatAccessTokenFetchTask(resp).query(this, new WeChatTokenParser());
    }

    public final void startWeChatAuth() {
        // Registration must succeed before the request is sent. If it fails, nothing is sent and
        // the listener hears nothing. Exceptions from the SDK are reported rather than thrown.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, ShareConfig.WECHAT_APP_ID, true);
        try {
            // 将该app注册到微信
            if (wxapi.registerApp(ShareConfig.WECHAT_APP_ID)) {
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息，可以用来验证
                req.state = "wechat_sdk_bind";
                //向微信发送请求
                wxapi.sendReq(req);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Factory matching the constructor, with the same non-null rule for the listener.
         */
        public final WeChatAuthHelper create(Activity activity, AuthCallback authCallback) {
            Intrinsics.checkNotNullParameter(authCallback, "listener");
            return new WeChatAuthHelper(activity, authCallback);
        }
    }
}
