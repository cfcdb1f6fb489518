/*
 * Wraps a RewardPkgReturnProgress as a list item, handing back the progress object as given under
 * a constant view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.RewardPkgReturnProgress;

public class OrderDetailRebatePkgViewHolderItem implements ItemModel<RewardPkgReturnProgress> {

    private RewardPkgReturnProgress mModel;

    public OrderDetailRebatePkgViewHolderItem(RewardPkgReturnProgress orderDetailInfoVO) {
        this.mModel = orderDetailInfoVO;
    }

    @Override
    public RewardPkgReturnProgress getDataModel() {
        return mModel;
    }

    /**
     * A null progress object gives id 0; otherwise its hashCode is used, so two equal progress
     * objects share an id.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483614;
    }
}
