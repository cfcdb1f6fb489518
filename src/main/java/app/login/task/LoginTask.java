/*
 * Builds the login request body at construction time from LoginAuthInfo plus device, app and
 * location details. It sends one of two credential shapes: an account with a password hash, or a
 * third-party access token with a user id and target type, and both use the same funcid. There is
 * no relative URL. Async and sync callbacks are both WzpResponseParser instances built on this
 * task, and the reply model is LoginResultModel.
 */
package app.login.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.httptask.login.LoginResultModel;

import app.charles.intercept.WzpResponseParser;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import app.device.DeviceInfo;
import app.http.request.ResponseCallback;
import net.rentarex.ApiClient;
import app.login.auth.LoginAuthInfo;
import app.util3.DeviceUtil;
import app.permission.LocationHelper;

/**
 * @description 登录任务
 */

public class LoginTask extends BaseWzpRequestTask {

    public LoginTask(@NonNull LoginAuthInfo authInfo) {
        super(0, 14, WzpConstants.WzpTaskType.WZP);
        // A negative type selects account and password login; zero or above means a token login
        // whose target is that number, e.g. type 3 gives target "3".
        if (authInfo.type < 0) {
            bodyParams.put("username", authInfo.account);
            bodyParams.put("password", authInfo.passwordMd5);
            bodyParams.put("funcid", "ursMobiInitAndLogin");
        } else {
            bodyParams.put("access_token", authInfo.accessToken);
            bodyParams.put("openid", authInfo.userId);
            bodyParams.put("target", String.valueOf(authInfo.type));
            bodyParams.put("funcid", "ursMobiInitAndLogin");
        }

        // usePassword is sent in its string form under the qiye key.
        bodyParams.put("qiye", String.valueOf(authInfo.usePassword));
        bodyParams.put("device-id", DeviceUtil.getDeviceId());
        bodyParams.put("product", "shopapp");
        bodyParams.put("pdtVersion", AppConfig2.appVersion);
        bodyParams.put("passtype", "0");
        bodyParams.put("df", "shopapp_android");
        bodyParams.put("type", "1");
        bodyParams.put("mac", DeviceUtil.getAndroidId());
        // The timestamp is taken when the task is constructed, not when it is sent.
        bodyParams.put("appTimestamp", Long.toString(System.currentTimeMillis()));
        bodyParams.put("imei", DeviceInfo.hashImei(AppContext.getContext()));
        bodyParams.put("deviceType", DeviceUtil.getModel());
        bodyParams.put("systemName", DeviceUtil.getOsName());
        bodyParams.put("systemVersion", DeviceUtil.getSdkVersion());
        bodyParams.put("resolution", DeviceUtil.getScreenSize());
        bodyParams.put("uniqueID", DeviceUtil.getDeviceId());

        // When there is no current location, a fresh LocationInfo is used, so the body always
        // carries a latitude entry.
        LocationHelper.LocationInfo locationInfo = LocationHelper.getInstance().getCurrentLocation();
        if (locationInfo == null) {
            locationInfo = new LocationHelper.LocationInfo();
        }

        // The value is longitude then latitude joined by "*", e.g. longitude 120.1 and latitude
        // 30.2 give "120.1*30.2".
        bodyParams.put("latitude", locationInfo.longitude + "*" + locationInfo.latitude);
    }

    @Override
    public Class getModelClass() {
        return LoginResultModel.class;
    }

    @Override
    public String buildUrl() {
        return null;
    }

    @Override
    public app.charles.intercept.ResponseCallback createAsyncCallback(ResponseCallback callback, @Nullable ApiClient apiClient) {
        return new WzpResponseParser(callback, this);
    }

    @Override
    public app.charles.intercept.ResponseCallback createSyncCallback(ResponseCallback callback, @Nullable ApiClient apiClient) {
        return new WzpResponseParser(callback, this);
    }
}
