/*
 * List item for view type 13 whose data is a LookThenBuyHeaderModel built from a description and a
 * picture URL.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.model.LookThenBuyHeaderModel;

import common.adapter.ItemModel;

/**
 * 看了又看
 */
public class LookThenBuyHeaderViewHolderItem implements ItemModel<LookThenBuyHeaderModel> {

    private LookThenBuyHeaderModel mModel;

    /**
     * Each call creates a fresh model, and the id comes from that model's hashCode.
     */
    public LookThenBuyHeaderViewHolderItem(String desc, String picUrl) {
        this.mModel = new LookThenBuyHeaderModel();
        mModel.desc = desc;
        mModel.picUrl = picUrl;
    }

    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public LookThenBuyHeaderModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 13;
    }
}
