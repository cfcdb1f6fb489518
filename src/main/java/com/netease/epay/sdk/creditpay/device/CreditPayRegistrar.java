/*
 * Registers the device, stores the returned session id and account id in CreditPayState, and then,
 * when needed, exchanges the login token for a cookie before reporting success. registerDevice
 * posts to device_regist.htm. Its success handler chains through requestCookie into
 * fetchCookieByToken, which either calls get_cookie_by_token.htm and saves the cookie and its
 * type, or reports success at once. A failure from either request goes to the listener's
 * onFailure. showDialog is passed to both requests, and needCookie decides whether the token
 * exchange may run.
 */
package com.netease.epay.sdk.creditpay.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.model.GetCookieByTokenResp;
import com.netease.epay.sdk.model.RegisterData;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditPayRegistrar {
    public Context context;
    public RegisterListener callback;
    /**
     * Both flags default to true, and the two-argument constructor leaves them so.
     */
    public boolean showDialog = true;
    public boolean needCookie = true;

    public interface RegisterListener {
        void onSuccess();

        void onFailure(NewBaseResponse response);
    }

    public CreditPayRegistrar(Context context, RegisterListener callback) {
        this.context = context;
        this.callback = callback;
        // Writes the same process-wide BaseData app identity that CreditPayInitializer writes.
        BaseData.appId = context.getPackageName();
        BaseData.appNameFromSelf = AppUtils.getApplicationName(context);
        BaseData.appVersionFromSelf = AppUtils.getAppVersionName(context);
    }

    public CreditPayRegistrar(Context context, RegisterListener callback, boolean showDialog, boolean needCookie) {
        this(context, callback);
        this.showDialog = showDialog;
        this.needCookie = needCookie;
    }

    public static RegisterListener getCallback(CreditPayRegistrar registrar) {
        return registrar.callback;
    }

    public void registerDevice() {
        SecruityInfo secruityInfo = new SecruityInfo(context.getApplicationContext());
        LogicUtil.initRiskInfo(secruityInfo, context);

        // Stored globally before the request body below copies it.
        BaseData.deviceId = secruityInfo.getUUID(101);
        JSONObject data = new RequestParamsBuilder().buildBaseParams();
        try {
            // Unlike CreditPayInitializer, the fields come straight from CreditPayState and no
            // platform id keys are sent.
            data.remove("sessionId");
            data.put("deviceId", BaseData.deviceId);
            // A non-empty cookie selects cookie login; otherwise loginId and loginToken are sent.
            if (TextUtils.isEmpty(CreditPayState.cookie)) {
                data.put("loginId", CreditPayState.loginId);
                data.put("loginToken", CreditPayState.loginToken);
            } else {
                data.put("cookie", CreditPayState.cookie);
                data.put("cookieType", CreditPayState.cookieKey);
            }
            data.put("sessionExpiredLevel", "middle");
            data.put("appPlatformTime", CreditPayState.timeStamp);
            data.put("appPlatformSign", CreditPayState.platformSign);
            data.put("appPlatformSignExpireTime", CreditPayState.platformSignExpireTime);
            data.put("riskInfo", BaseData.riskInfo);
            if (!TextUtils.isEmpty(CreditPayState.appParam)) {
                data.put("appParam", CreditPayState.appParam);
            }
        } catch (JSONException e) {
            // The exception is only printed, and the request is still sent with the fields added
            // so far.
            e.printStackTrace();
        }
        // The context serves as the host activity only when it is an SdkActivity; otherwise null
        // is passed.
        HttpClient.startRequest("device_regist.htm", data, false,
                context instanceof SdkActivity ? (SdkActivity) context : null,
                new NetCallback<RegisterData>() {

                    @Override
                    public void success(FragmentActivity act, RegisterData data) {
                        handleRegisterResponse(act, data);
                    }

                    @Override
                    public boolean parseFailureBySelf(NewBaseResponse parsedResponse) {
                        callback.onFailure(parsedResponse);
                        return true;
                    }
                }, showDialog);
    }

    private void handleRegisterResponse(FragmentActivity act, RegisterData data) {
        // Saved before the cookie step, so both values are already in CreditPayState when
        // onSuccess eventually fires.
        CreditPayState.sessionId = data.sessionId;
        CreditPayState.userName = data.accountId;
        requestCookie(this);
    }

    public static void requestCookie(CreditPayRegistrar registrar) {
        registrar.fetchCookieByToken();
    }

    // Exchanges the login token for a cookie unless a cookie is already held or none is wanted.
    private void fetchCookieByToken() {
        // Both conditions must hold; for example, needCookie false with no cookie skips the
        // exchange and succeeds immediately with no cookie stored.
        if (TextUtils.isEmpty(CreditPayState.cookie) && needCookie) {
            JSONObject param = new RequestParamsBuilder().buildBaseParams();
            LogicUtil.jsonPut(param, "loginId", CreditPayState.loginId);
            LogicUtil.jsonPut(param, "loginToken", CreditPayState.loginToken);
            // Unlike device registration, the token exchange also sends loginKey.
            LogicUtil.jsonPut(param, "loginKey", CreditPayState.loginKey);

            HttpClient.startRequest("get_cookie_by_token.htm", param, false,
                    context instanceof SdkActivity ? (SdkActivity) context : null,
                    new NetCallback<GetCookieByTokenResp>() {

                        @Override
                        public void success(FragmentActivity activity, GetCookieByTokenResp resp) {
                            handleCookieResponse(activity, resp);
                        }

                        @Override
                        public boolean parseFailureBySelf(NewBaseResponse parsedResponse) {
                            // This reaches onFailure even though registration succeeded, and the
                            // session id and user name stay stored.
                            callback.onFailure(parsedResponse);
                            return true;
                        }
                    }, showDialog);
        } else {
            callback.onSuccess();
        }
    }

    private void handleCookieResponse(FragmentActivity activity, GetCookieByTokenResp resp) {
        // A non-empty cookie stored here makes later registerDevice calls take the cookie-login
        // branch.
        CreditPayState.cookie = resp.cookie;
        CreditPayState.cookieKey = resp.cookieType;
        callback.onSuccess();
    }

}
