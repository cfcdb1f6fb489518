/*
 * Builds the home activity-list request. It always sends a risk header, adds two query parameters
 * only when they carry values, and parses the response as ActivityListModel.
 */
package app.request.home;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.WzpHeaders;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.activitylist.ActivityListModel;
import com.netease.talnolor.httptask.home.activitylist.ExtraInfoVO;

import app.util.JsonUtil;

/**
 * 首页活动列表
 */
public class ActivityListRequest extends
    BaseWzpCommonRequestTask {

    public ActivityListRequest(String precisionTriggerPointKey, long orderId) {
        mHeaderMap.put("risk", WzpHeaders.getRiskHeader());
        // A null or empty key leaves the parameter out rather than sending it blank.
        if (!TextUtils.isEmpty(precisionTriggerPointKey)) {
            mQueryParamsMap.put("triggerPointKey", precisionTriggerPointKey);
        }
        // A zero or negative orderId leaves extraInfoVO out. For example, orderId 123 is wrapped
        // in an ExtraInfoVO and sent as a JSON string in that query parameter.
        if (orderId > 0) {
            ExtraInfoVO extraInfoVO = new ExtraInfoVO();
            extraInfoVO.orderId = orderId;
            mQueryParamsMap.put("extraInfoVO", JsonUtil.toJsonSafe(extraInfoVO));
        }
    }

    @Override
    public Class getModelClass() {
        return ActivityListModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/index/activityList.json";
    }
}
