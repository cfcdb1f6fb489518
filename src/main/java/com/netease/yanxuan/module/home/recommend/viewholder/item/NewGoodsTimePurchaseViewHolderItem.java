/*
 * Pairs a TimePurchaseItemVO with an integer sequence as a list item of view type 19. getSequence
 * returns the stored number, and getDataModel returns the model.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.httptask.home.TimePurchaseItemVO;

import common.adapter.ItemModel;

public class NewGoodsTimePurchaseViewHolderItem implements ItemModel<TimePurchaseItemVO> {

    public TimePurchaseItemVO mModel;
    public int mSequence;

    public NewGoodsTimePurchaseViewHolderItem(TimePurchaseItemVO model, int sequence) {
        mModel = model;
        mSequence = sequence;
    }

    /**
     * The id depends only on the model, not on mSequence, so the same model placed at two
     * positions yields the same id.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    public int getSequence() {
        return mSequence;
    }

    @Override
    public TimePurchaseItemVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 19;
    }
}
