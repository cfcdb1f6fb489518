/*
 * List item for view type 1 that wraps one cart good (CartItemVO) together with a
 * ScheduleTimerManager. The id is the good's hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import common.adapter.ItemModel;

import utils.ScheduleTimerManager;

/**
 * 购物车：购物车商品列表View
 */
public class ShoppingCartCommodityItem implements ItemModel<CartItemVO> {
    private CartItemVO model;
    /**
     * The item never uses this itself; it only hands it out unchanged through
     * getScheduleTimerManager.
     */
    private ScheduleTimerManager mScheduleTimerManager;

    public ShoppingCartCommodityItem(CartItemVO model, ScheduleTimerManager scheduleTimerManager) {
        this.model = model;
        mScheduleTimerManager = scheduleTimerManager;
    }

    public int getId() {
        return model.hashCode();
    }

    public ScheduleTimerManager getScheduleTimerManager() {
        return mScheduleTimerManager;
    }

    @Override
    public CartItemVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
