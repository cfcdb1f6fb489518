/*
 * Wraps one UserCouponModel as a coupon-list row of type COUPON_ITEM_VIEW and hands that same
 * object back from getDataModel.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.yanxuan.module.coupon.model.UserCouponModel;

import common.adapter.ItemModel;

public class CouponListItemItem implements ItemModel<UserCouponModel> {

    public UserCouponModel mCouponItem;

    public CouponListItemItem(UserCouponModel response) {
        mCouponItem = response;
    }

    /**
     * Calls hashCode on the coupon with no null check, so the item must be built with a non-null
     * coupon.
     */
    public int getId() {
        return mCouponItem.hashCode();
    }

    @Override
    public UserCouponModel getDataModel() {
        return mCouponItem;
    }

    @Override
    public int getViewType() {
        return CLAViewItemType.COUPON_ITEM_VIEW;
    }

}
