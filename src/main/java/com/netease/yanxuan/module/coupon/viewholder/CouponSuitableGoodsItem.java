/*
 * Wraps one SkuSimpleVO as a list item of view type 10; getId is the wrapper's own identity hash,
 * so two wrappers of the same SKU get different ids.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;

public class CouponSuitableGoodsItem implements ItemModel {

    private SkuSimpleVO mSkuSimpleVO;

    public CouponSuitableGoodsItem(SkuSimpleVO skuSimpleVO) {
        mSkuSimpleVO = skuSimpleVO;
    }

    @Override
    public Object getDataModel() {
        return mSkuSimpleVO;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
