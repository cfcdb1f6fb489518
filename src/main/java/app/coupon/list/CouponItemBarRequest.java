/*
 * Request task that fetches a coupon's item bar from a fixed path and parses the reply into
 * CouponMergeVO. It always sends the coupon id as a query parameter and adds the sku id only when
 * it is positive.
 */
package app.coupon.list;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.module.coupon.mergelist.CouponMergeVO;

public class CouponItemBarRequest extends BaseWzpRequestTask {

    public CouponItemBarRequest(String couponId, long skuId) {
        queryParams.put("id", String.valueOf(couponId));
        if (skuId > 0)
            queryParams.put("skuId", String.valueOf(skuId));
    }

    @Override
    public Class getModelClass() {
        return CouponMergeVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getCouponItemBar";
    }
}
