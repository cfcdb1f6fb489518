/*
 * Request task for the coupon list's extra-module endpoint, with CouponModuleVO as its model
 * class.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.CouponModuleVO;

public class CouponModuleRequest extends BaseWzpCommonRequestTask {

    /**
     * Adds no query, body or header entries.
     */
    public CouponModuleRequest() {
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/list/extModule.json";
    }

    @Override
    public Class getModelClass() {
        return CouponModuleVO.class;
    }
}
