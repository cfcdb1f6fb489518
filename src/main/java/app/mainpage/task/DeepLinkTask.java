/*
 * Queries the deep link plan for this install and parses it into DeepLinkVO. The install is
 * identified by the device IMEI, sent as muid, and by the channel, sent as packageName.
 */
package app.mainpage.task;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.mainpage.DeepLinkVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.userconfig.ServerEnvironment;
import app.util3.DeviceUtil;

/**
 * @description 查询深度链接方案
 */
public class DeepLinkTask extends BaseWzpRequestTask {
    public DeepLinkTask() {
        // Both values are read once, when the task is constructed.
        queryParams.put("muid", DeviceUtil.getDeviceImei());
        queryParams.put("packageName", ServerEnvironment.getChannel());
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return DeepLinkVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/deepLink/queryPlan.json";
    }
}
