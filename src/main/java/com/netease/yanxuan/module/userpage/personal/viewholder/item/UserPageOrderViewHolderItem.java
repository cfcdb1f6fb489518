package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.order.OrderStatusModel;

import lib.core.ui.list.AdapterItem;

/**
 * Wraps an OrderStatusModel as view type 18; getId hashes the model, so it must not be null.
 */
public class UserPageOrderViewHolderItem implements AdapterItem<OrderStatusModel> {

    public OrderStatusModel mVO;

    public UserPageOrderViewHolderItem(OrderStatusModel vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        return mVO.hashCode();
    }

    @Override
    public OrderStatusModel getDataModel() {
        return mVO;
    }
}
