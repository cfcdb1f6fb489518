/*
 * Request task for the coupon delete endpoint, passing the coupon id as a string query parameter.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class CouponDeleteRequest extends BaseWzpCommonRequestTask {

    public CouponDeleteRequest(long couponId) {
        mQueryParamsMap.put("id", String.valueOf(couponId));
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/delete.json";
    }

    /**
     * Returns null, so this task names no model class.
     */
    @Override
    public Class getModelClass() {
        return null;
    }
}
