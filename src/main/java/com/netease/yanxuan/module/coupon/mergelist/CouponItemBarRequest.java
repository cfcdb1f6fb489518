/*
 * Puts the coupon ids, plus a positive SKU id when one is given, into the query of the
 * getCouponItemBar call, and reads the reply as CouponMergeVO.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * @description 凑单结算栏
 */
public class CouponItemBarRequest extends BaseWzpCommonRequestTask {
    public CouponItemBarRequest(String couponIds, long skuId) {
        mQueryParamsMap.put("id", String.valueOf(couponIds));
        // A skuId of zero or less leaves the parameter out.
        if (skuId > 0)
            mQueryParamsMap.put("skuId", String.valueOf(skuId));
    }

    @Override
    public String getApi() {
        return "/xhr/pelbeVia/getCouponItemBar";//?id=123&skuId=123
    }

    @Override
    public Class getModelClass() {
        return CouponMergeVO.class;
    }
}
