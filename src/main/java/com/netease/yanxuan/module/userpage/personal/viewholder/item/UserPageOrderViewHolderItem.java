/*
 * Holds an OrderStatusModel as an ItemModel with the fixed view type 18, and returns the stored
 * reference as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.order.OrderStatusModel;

import common.adapter.ItemModel;

public class UserPageOrderViewHolderItem implements ItemModel<OrderStatusModel> {

    public OrderStatusModel mVO;

    public UserPageOrderViewHolderItem(OrderStatusModel vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        // The id is the model's hashCode, so a null model makes this throw.
        return mVO.hashCode();
    }

    @Override
    public OrderStatusModel getDataModel() {
        return mVO;
    }
}
