/*
 * Config query sent with high priority, whose body carries the app version, device id, device type
 * 1 and OS version. Responses to the relative checkConfig path are parsed into ABTest2ConfigModel.
 */
package abtest.request;

import com.netease.volley.Request;
import com.netease.yanxuan.abtest2.model.ABTest2ConfigModel;

import app.util2.SystemUtils2;
import com.netease.talnolor.common.util.AppVersionUtil;
import app.util3.DeviceUtil;
import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * AB测试配置查询请求
 */
public class ABTestConfigRequest extends BaseWzpRequestTask {

    public ABTestConfigRequest() {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("deviceVersion", AppVersionUtil.getVersionName());
        bodyParams.put("deviceId", DeviceUtil.getDeviceId());
        bodyParams.put("deviceType", String.valueOf(1));
        bodyParams.put("osVersion", SystemUtils2.getOsVersion());
        setPriority(Request.Priority.HIGH);
    }


    @Override
    public Class getModelClass() {
        // The manager's success handler checks results against this type and treats anything else
        // as a failure.
        return ABTest2ConfigModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/abtest/v2/checkConfig.json";
    }
}
