/*
 * Row that wraps one TimePurchaseItemVO along with a sequence number supplied by the caller, with
 * view type 19.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.TimePurchaseItemVO;

/**
 * 新品-我们最新买到限时购
 */

public class NewGoodsTimePurchaseViewHolderItem implements ItemModel<TimePurchaseItemVO> {

    private TimePurchaseItemVO mModel;

    /**
     * The sequence is stored as given and only read back through getSequence. It plays no part in
     * getId, which depends on the VO alone.
     */
    private int mSequence;

    public NewGoodsTimePurchaseViewHolderItem(TimePurchaseItemVO model, int sequence) {
        this.mModel = model;
        mSequence = sequence;
    }

    @Override
    public int getViewType() {
        return 19;
    }

    @Override
    public TimePurchaseItemVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    public int getSequence() {
        return mSequence;
    }
}
