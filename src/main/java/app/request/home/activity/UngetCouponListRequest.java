/*
 * Carries no query parameters: it sets only a risk header from DeviceUtil at construction, a fixed
 * relative path, and UngetCouponListVO as the response type.
 */
package app.request.home.activity;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.DeviceUtil;
import com.netease.talnolor.httptask.home.activitylist.UngetCouponListVO;

public class UngetCouponListRequest extends BaseWzpRequestTask {

    public UngetCouponListRequest() {
        headers.put("risk", DeviceUtil.getRiskDeviceInfo());
    }

    @Override
    public String buildUrl() {
        return "/xhr/index/ungetCouponList.json";
    }

    @Override
    public Class getModelClass() {
        return UngetCouponListVO.class;
    }
}
