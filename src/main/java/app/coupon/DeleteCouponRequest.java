/*
 * Deletes one coupon by its long id, sent as a decimal string. getModelClass returns null, so no
 * model class is named.
 */
package app.coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 删除优惠券
 */
public class DeleteCouponRequest extends BaseWzpRequestTask {

    public DeleteCouponRequest(long id) {
        queryParams.put("id", String.valueOf(id));
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/delete.json";
    }
}
