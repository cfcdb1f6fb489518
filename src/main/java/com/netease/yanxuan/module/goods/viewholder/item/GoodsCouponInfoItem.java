/*
 * Wraps one UserCouponModel, given at construction, as a list item of view type 1 with id 0;
 * getDataModel returns that same instance.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;

public class GoodsCouponInfoItem implements ItemModel<UserCouponModel> {

    private UserCouponModel model;

    public GoodsCouponInfoItem(UserCouponModel m) {
        model = m;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public UserCouponModel getDataModel() {
        return model;
    }

}
