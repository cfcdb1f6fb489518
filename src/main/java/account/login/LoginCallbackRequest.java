/*
 * Builds the request to the login callback endpoint. It attaches the device type, install channel,
 * app version and device id as query parameters, and expects no response model.
 */
package account.login;

import android.text.TextUtils;

import app.config.AppEnvironment;
import app.util.DeviceUtil;

import com.netease.yanxuan.application.AppConfig2;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class LoginCallbackRequest extends BaseWzpCommonRequestTask {
    public LoginCallbackRequest() {
        mQueryParamsMap.put("deviceType", "android");
        mQueryParamsMap.put("appFrom", getAppFrom());
        mQueryParamsMap.put("appVersion", AppConfig2.versionName);
        mQueryParamsMap.put("deviceId", DeviceUtil.getDeviceId());
    }

    /**
     * Returns the stored install channel. When that is empty, it falls back to the environment
     * name and stores it as the channel, so later calls reuse it.
     */
    public String getAppFrom() {
        String appFrom = GlobalInfo.getInstallChannel();
        if (TextUtils.isEmpty(appFrom)) {
            appFrom = AppEnvironment.getEnvironmentName();
            GlobalInfo.setInstallChannel(appFrom);
        }
        return appFrom;
    }

    @Override
    public String getApi() {
        return "/xhr/login/callback.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
