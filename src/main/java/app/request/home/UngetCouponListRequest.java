/*
 * Requests the home page's unclaimed coupon list with no parameters, only the risk header, and
 * parses the response as UngetCouponListVO.
 */
package app.request.home;

import com.netease.talnolor.http.wzp.WzpHeaders;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.activitylist.UngetCouponListVO;

/**
 * 首页未领取优惠券列表
 */
public class UngetCouponListRequest extends BaseWzpCommonRequestTask  {

    public UngetCouponListRequest() {
        mHeaderMap.put("risk", WzpHeaders.getRiskHeader());
    }

    @Override
    public Class getModelClass() {
        return UngetCouponListVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/index/ungetCouponList.json";
    }
}
