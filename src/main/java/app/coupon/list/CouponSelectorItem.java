/*
 * List row that wraps a CouponSelectorModel for an adapter and reports view type 3, so the adapter
 * can pick the matching holder.
 */
package app.coupon.list;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.coupon.mergelist.CouponSelectorModel;

public class CouponSelectorItem implements ItemModel<CouponSelectorModel> {

    public CouponSelectorModel model;

    public CouponSelectorItem(CouponSelectorModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public CouponSelectorModel getDataModel() {
        return model;
    }
}
