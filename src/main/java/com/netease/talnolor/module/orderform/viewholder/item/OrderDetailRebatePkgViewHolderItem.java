/*
 * Wraps a RewardPkgReturnProgress for the rebate package area as a list item, with a fixed view
 * type and that object as its data model.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.RewardPkgReturnProgress;

import common.adapter.ItemModel;

/**
 * 返利包裹区域
 */
public class OrderDetailRebatePkgViewHolderItem implements ItemModel<RewardPkgReturnProgress> {

    public RewardPkgReturnProgress mModel;

    public OrderDetailRebatePkgViewHolderItem(RewardPkgReturnProgress model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483614;
    }

    public int getId() {
        // Null progress data yields id 0.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public RewardPkgReturnProgress getDataModel() {
        return mModel;
    }
}
