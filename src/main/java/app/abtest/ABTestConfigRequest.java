/*
 * Builds a high-priority request that posts this device's app version, device id, device type and
 * OS version as a JSON body to the A/B test config endpoint, and parses the reply into
 * ABTest2ConfigModel.
 */
package app.abtest;

import com.netease.volley.Request;
import com.netease.yanxuan.abtest2.model.ABTest2ConfigModel;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import app.util.DeviceUtil;

import util.clock.SystemUtil2;

public class ABTestConfigRequest extends BaseWzpCommonRequestTask {


    public ABTestConfigRequest() {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("deviceVersion", AppVersionUtil.getVersionName());
        mBodyMap.put("deviceId", DeviceUtil.getDeviceId());
        // The device type is always sent as the string "1".
        mBodyMap.put("deviceType", String.valueOf(1));
        mBodyMap.put("osVersion", SystemUtil2.getOsVersion());
        // A higher Volley priority lets the queue dispatch this request ahead of normal-priority
        // ones.
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public String getApi() {
        return "/xhr/abtest/v2/checkConfig.json";
    }

    @Override
    public Class getModelClass() {
        return ABTest2ConfigModel.class;
    }
}
