package app.login.auth;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenFetchTask;
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.http.request.ResponseCallback;
import app.util3.LogUtils2;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.RequestCallback;
import net.rentarex.RequestExecutor;
import share.config.ShareConfig;

public class WeChatAuthHandler implements ThirdPartyAuth, ResponseCallback {

    public final Activity activity;

    public AuthCallback callback;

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
                    fetchAccessToken(sendAuthResp);
                    break;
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

    public void fetchAccessToken(SendAuth.Resp resp) {
        WeChatAccessTokenFetchTask weChatAccessTokenFetchTask = new WeChatAccessTokenFetchTask(resp);
        weChatAccessTokenFetchTask.query(this, new ApiClient() {
            @Override
            public ApiResponse fetchObject(String url, String entity, Class cls) {
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.setCode(200);
                WeChatAccessTokenModel feedbackResult = JSON.parseObject(
                        url, WeChatAccessTokenModel.class, new Feature[]{Feature.IgnoreNotMatch});

                if (feedbackResult != null && feedbackResult.errcode == 0) {
                    apiResponse.setData(feedbackResult);
                    apiResponse.setSuccess(true);
                } else if (feedbackResult != null) {
                    apiResponse.setErrorMsg(feedbackResult.errmsg);
                    apiResponse.setSuccess(false);
                } else {
                    apiResponse.setErrorMsg("NetWork Error");
                    apiResponse.setSuccess(false);
                }
                return apiResponse;
            }

            @Override
            public ApiResponse fetchArray(String url, String entity, Class cls) {
                return null;
            }

            @Override
            public void fetchObjectAsync(String url, String entity, Class cls, RequestCallback responseCallback) {
                RequestExecutor.enqueueRequest(this, url, cls, false, responseCallback);
            }

            @Override
            public void fetchArrayAsync(String url, String entity, Class cls, RequestCallback responseCallback) {
                RequestExecutor.enqueueRequest(this, url, cls, true, responseCallback);
            }
        });
    }

    public void sendAuthRequest() {
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(activity, ShareConfig.WECHAT_APP_ID, true);
        try {
            boolean bRegisterd = weChatApi.registerApp(ShareConfig.WECHAT_APP_ID);
            if (bRegisterd) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                weChatApi.sendReq(req);
            }
        } catch (Exception e) {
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
