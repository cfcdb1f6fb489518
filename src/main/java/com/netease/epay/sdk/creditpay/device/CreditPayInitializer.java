/*
 * Registers the device with the payment backend and reports the resulting session id to a
 * SessionListener. The constructor writes app identity into shared BaseData statics.
 * registerDevice then derives a device id and builds login parameters, either from the supplied
 * CreditPayInitParams or, when none were given, from CreditPayState. It posts them to
 * device_regist.htm. A successful reply hands the session id to onSuccess, and a failed one goes
 * to onFailure.
 */
package com.netease.epay.sdk.creditpay.device;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.creditpay.CreditPayInitParams;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.model.RegisterData;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditPayInitializer {
    public interface SessionListener {
        void onFailure(NewBaseResponse response);

        void onSuccess(String sessionId, String userName);
    }

    public Context context;
    public SessionListener listener;
    public CreditPayInitParams initParams;

    public CreditPayInitializer(Context context, SessionListener listener, CreditPayInitParams initParams) {
        if (context != null) {
            try {
                // Failures creating the cookie sync manager are printed and swallowed, so
                // construction carries on.
                CookieSyncManager.createInstance(context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.context = context;
        this.listener = listener;
        this.initParams = initParams;
        // These statics are shared process-wide; CreditPayRegistrar writes the same three values,
        // so whichever constructor runs last sets them.
        BaseData.appId = context.getPackageName();
        BaseData.appNameFromSelf = AppUtils.getApplicationName(context);
        BaseData.appVersionFromSelf = AppUtils.getAppVersionName(context);
    }

    public static SessionListener getListener(CreditPayInitializer initializer) {
        return initializer.listener;
    }

    public void registerDevice() {
        SecruityInfo secruityInfo = new SecruityInfo(context.getApplicationContext());
        LogicUtil.initRiskInfo(secruityInfo, context);

        // Set here because fillRegisterParams later copies BaseData.deviceId into the request
        // body.
        BaseData.deviceId = secruityInfo.getUUID(101);

        // Without supplied params, a non-empty CreditPayState cookie selects cookie login,
        // otherwise loginId, token and key are used; a non-empty appParam selects the appParam
        // constructor, otherwise the one taking sign, expiry, platform id and timestamp.
        if (initParams == null) {
            CreditPayInitParams.UserLoginDto userLoginDto = TextUtils.isEmpty(CreditPayState.cookie)
                    ? CreditPayInitParams.UserLoginDto.initWithToken(CreditPayState.loginId, CreditPayState.loginToken, CreditPayState.loginKey)
                    : CreditPayInitParams.UserLoginDto.initWithCookie(CreditPayState.cookieKey, CreditPayState.cookie);

            initParams = TextUtils.isEmpty(CreditPayState.appParam)
                    ? new CreditPayInitParams(userLoginDto, CreditPayState.platformSign,
                    CreditPayState.platformSignExpireTime, CreditPayState.appPlatformId, CreditPayState.timeStamp)
                    : new CreditPayInitParams(userLoginDto, CreditPayState.appParam, CreditPayState.platformSign);
        }
        JSONObject data = new RequestParamsBuilder().buildBaseParams();
        try {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were added before it.
            fillRegisterParams(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No activity is passed and the final flag is false, whereas CreditPayRegistrar feeds that
        // flag from its showDialog field.
        HttpClient.startRequest("device_regist.htm", data, false,
                null,
                new NetCallback<RegisterData>() {

                    @Override
                    public void success(FragmentActivity act, RegisterData data) {
                        handleRegisterResponse(act, data);
                    }

                    @Override
                    public boolean parseFailureBySelf(NewBaseResponse parsedResponse) {
                        // The parsed failure is forwarded to the listener unchanged before
                        // returning true.
                        listener.onFailure(parsedResponse);
                        return true;
                    }
                }, false);
    }

    private void handleRegisterResponse(FragmentActivity act, RegisterData data) {
        // The user name is always null on this path; only the session id comes from the reply.
        listener.onSuccess(data.sessionId, null);
    }

    private JSONObject fillRegisterParams(JSONObject data) throws JSONException {
        // A null input yields a new empty object with nothing filled in, and registerDevice
        // ignores the return value.
        if (data == null) {
            return new JSONObject();
        }
        // Drops any sessionId carried by the base params, because the registration reply is what
        // supplies the session id.
        data.remove("sessionId");
        data.put("riskInfo", BaseData.riskInfo);
        data.put("deviceId", BaseData.deviceId);

        data.put("sessionExpiredLevel", "middle");

        // Cookie login wins when initParams holds a cookie, otherwise loginId and loginToken are
        // sent; the login key is not sent on either branch.
        if (TextUtils.isEmpty(initParams.getCookie())) {
            data.put("loginId", initParams.getLoginId());
            data.put("loginToken", initParams.getLoginToken());
        } else {
            data.put("cookie", initParams.getCookie());
            data.put("cookieType", initParams.getCookieKey());
        }

        data.put("appPlatformTime", initParams.getTimeStamp());
        data.put("appPlatformSign", initParams.getPlatformSign());
        data.put("appPlatformSignExpireTime", initParams.getPlatformSignExpireTime());
        // The same platform id goes out under both platformId and appPlatformId.
        data.put("platformId", initParams.getAppPlatformId());
        data.put("appPlatformId", initParams.getAppPlatformId());
        // appParam is added only when non-empty, so the key is absent rather than blank otherwise.
        if (!TextUtils.isEmpty(initParams.getAppParam())) {
            data.put("appParam", initParams.getAppParam());
        }
        return data;
    }
}
