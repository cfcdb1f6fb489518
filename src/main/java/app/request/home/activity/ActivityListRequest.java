/*
 * Builds an activity list request that always carries a risk header from DeviceUtil. It adds each
 * query parameter only when its input passes a check, and names ActivityListModel as the response
 * type.
 */
package app.request.home.activity;

import android.text.TextUtils;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.DeviceUtil;
import app.util3.JsonUtil;
import com.netease.talnolor.httptask.home.activitylist.ActivityListModel;
import com.netease.talnolor.httptask.home.activitylist.ExtraInfoVO;

public class ActivityListRequest extends BaseWzpRequestTask {

    public ActivityListRequest(String triggerPointKey, long orderId) {
        headers.put("risk", DeviceUtil.getRiskDeviceInfo());
        // TextUtils.isEmpty treats null and "" alike, so either one leaves triggerPointKey out of
        // queryParams.
        if (!TextUtils.isEmpty(triggerPointKey)) {
            queryParams.put("triggerPointKey", triggerPointKey);
        }
        // Only a positive orderId is wrapped in an ExtraInfoVO and stored as its JSON text under
        // extraInfoVO. A zero or negative value omits the key.
        if (orderId > 0) {
            ExtraInfoVO extraInfoVO = new ExtraInfoVO();
            extraInfoVO.orderId = orderId;
            String extraInfoString = JsonUtil.toJsonWithBigInteger(extraInfoVO);
            queryParams.put("extraInfoVO", extraInfoString);
        }
    }

    @Override
    public String buildUrl() {
        return "/xhr/index/activityList.json";
    }

    @Override
    public Class getModelClass() {
        return ActivityListModel.class;
    }
}
