/*
 * Wraps a CouponSelectorModel as a row of view type 3; the sticky adapter pins every row of this
 * class as its header.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import common.adapter.ItemModel;

public class CouponSelectorItem implements ItemModel<CouponSelectorModel> {
    public CouponSelectorModel model;

    public CouponSelectorItem(CouponSelectorModel model) {
        this.model = model;
    }

    @Override
    public CouponSelectorModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
