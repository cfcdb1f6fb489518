/*
 * execute builds one device_regist.htm body and sends it. The body holds the common JsonBuilder
 * body, the device's risk info and ids, the user's credentials, and the platform signature held by
 * bus. On success the returned session id is written into bus and the account id into BaseData,
 * before the listener is told. On failure the listener gets the response. setShowLoading takes
 * effect only if called before execute.
 */
package com.netease.epay.sdk.register;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.UserCredentialsInternal;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.model.RegisterData;

import org.json.JSONObject;

/**
 * Registers the device with the pay server (device_regist.htm) for the user and platform of bus;
 * the session it opens goes into bus.
 */
public class RegisterDeviceRequest {

    public interface RegisterListener {
        void onSuccess();

        void onFailure(NewBaseResponse response);
    }

    private final Context context;
    private final CustomerDataBus bus;
    private final RegisterListener listener;
    private final boolean mustCookie;
    /**
     * Loading is shown unless turned off; the value is read when execute hands the request to
     * HttpClient.
     */
    private boolean showLoading = true;

    public RegisterDeviceRequest(Context context, CustomerDataBus bus, RegisterListener listener) {
        this(context, bus, listener, false);
    }

    /**
     * @param mustCookie only a cookie may sign the user in
     */
    public RegisterDeviceRequest(Context context, CustomerDataBus bus, RegisterListener listener, boolean mustCookie) {
        this.context = context;
        this.bus = bus;
        this.listener = listener;
        // When true and the user has no cookie, no login fields are sent at all.
        this.mustCookie = mustCookie;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void execute() {
        JSONObject data = new JsonBuilder().build();
        // This request opens the session that is later written to bus.sessionId, so the old one
        // from the common body is dropped.
        data.remove("sessionId");
        LogicUtil.jsonPut(data, "riskInfo", BaseData.riskInfo);
        LogicUtil.jsonPut(data, "deviceId", BaseData.deviceId);
        LogicUtil.jsonPut(data, "uuid", BaseData.uuid_HABO);
        LogicUtil.jsonPut(data, "sessionExpiredLevel", "middle");
        UserCredentialsInternal user = bus.userCredentials;
        if (user != null) {
            // A cookie wins over login fields. Example: with a cookie, only cookie and cookieType
            // go out. With an empty cookie and mustCookie false, loginId, loginToken and
            // outerAccountId go out. With mustCookie true, none of them do.
            if (!TextUtils.isEmpty(user.cookie)) {
                LogicUtil.jsonPut(data, "cookie", user.cookie);
                LogicUtil.jsonPut(data, "cookieType", user.cookieType);
            } else if (!mustCookie) {
                LogicUtil.jsonPut(data, "loginId", user.loginId);
                LogicUtil.jsonPut(data, "loginToken", user.loginToken);
                LogicUtil.jsonPut(data, "outerAccountId", user.outerAccountId);
            }
        }
        // The signature fields are repeated under appPlatform names alongside the common body's
        // keys, and both platformId and appPlatformId carry bus.appPlatformId.
        LogicUtil.jsonPut(data, "appPlatformTime", bus.timeStamp);
        LogicUtil.jsonPut(data, "appPlatformSign", bus.platformSign);
        LogicUtil.jsonPut(data, "appPlatformSignExpireTime", bus.platformSignExpireTime);
        LogicUtil.jsonPut(data, "platformId", bus.appPlatformId);
        LogicUtil.jsonPut(data, "appPlatformId", bus.appPlatformId);
        // An empty appParam is left out.
        if (!TextUtils.isEmpty(bus.appParam)) {
            LogicUtil.jsonPut(data, "appParam", bus.appParam);
        }
        // Any other context, such as the application, sends the request with a null activity.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        HttpClient.startRequest("device_regist.htm", data, false, activity, new NetCallback<RegisterData>() {
            @Override
            public void success(FragmentActivity act, RegisterData registerData) {
                // A null body still reaches onSuccess, leaving bus.sessionId and
                // BaseData.accountId as they were.
                if (registerData != null) {
                    bus.sessionId = registerData.sessionId;
                    BaseData.accountId = registerData.accountId;
                }
                listener.onSuccess();
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse response) {
                listener.onFailure(response);
                // Returns true, unlike BasePwdValidator's false, so the failure is claimed here
                // and passed only to the listener.
                return true;
            }

            @Override
            public Class targetResponseClass() {
                // Makes HttpClient parse the answer as RegisterData.
                return RegisterData.class;
            }
        }, showLoading);
    }
}
