/*
 * Calls the login callback endpoint with device and app identity as query parameters, and parses
 * nothing, since getModelClass returns null.
 */
package app.login.task;

import com.netease.talnolor.statistics.StatisticsUtil;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.application.AppConfig2;
import app.util3.DeviceUtil;

/**
 * 登录回调接口
 **/
public class LoginCallbackTask extends BaseWzpRequestTask {
    /**
     * The device type is fixed to android; the stat id, app version and device id are read once,
     * when the task is constructed.
     */
    public LoginCallbackTask() {
        queryParams.put("deviceType", "android");
        queryParams.put("appFrom", StatisticsUtil.getStatId());
        queryParams.put("appVersion", AppConfig2.appVersion);
        queryParams.put("deviceId", DeviceUtil.getDeviceId());
    }

    @Override
    public String buildUrl() {
        return "/xhr/login/callback.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
