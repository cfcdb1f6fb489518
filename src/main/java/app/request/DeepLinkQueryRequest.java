/*
 * Requests the deep-link plan, sending a device identifier, the environment name and the session
 * OAID as query parameters, and parses the reply into DeepLinkVO.
 */
package app.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.mainpage.DeepLinkVO;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.util.DeviceUtil;

public class DeepLinkQueryRequest extends BaseWzpCommonRequestTask {

    public DeepLinkQueryRequest() {
        // Each value is read once, when the request object is constructed, so it reflects the
        // device and session state at that moment.
        mQueryParamsMap.put("muid", DeviceUtil.getImei());
        mQueryParamsMap.put("packageName", AppEnvironment.getEnvironmentName());
        mQueryParamsMap.put("oaid", UserSession.getOaid());
    }

    @Override
    public String getApi() {
        return "/xhr/common/deepLink/queryPlan.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return DeepLinkVO.class;
    }

}
