/*
 * A divider list item of view type 13, which equals PCAViewItemType.GOODS_DIVIDER. Each item owns
 * its own DividerModel, and the constructors fill in its height, white flag and delete flag.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.coupon.model.DividerModel;

/**
 * 推荐分割项<br>
 */
public class RecommendDividerItem implements ItemModel<DividerModel> {

    /**
     * The model is created when each item is built, so getDataModel never returns null. Even the
     * no-arg constructor, which leaves the model's fields untouched, gets one.
     */
    private DividerModel mModel = new DividerModel();

    public RecommendDividerItem() {}

    public RecommendDividerItem(int dividerHeight, boolean isWhite) {
        mModel.mDividerHeight = dividerHeight;
        mModel.mIsWhite = isWhite;
    }
    public RecommendDividerItem(int dividerHeight, boolean isWhite, boolean isNeedDelete) {
        mModel.mDividerHeight = dividerHeight;
        mModel.mIsWhite = isWhite;
        mModel.isNeedDelete = isNeedDelete;
    }

    @Override
    public DividerModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    public int getId() {
        // mModel is assigned at declaration and never reassigned, so this call cannot hit a null
        // model.
        return mModel.hashCode();
    }
}
