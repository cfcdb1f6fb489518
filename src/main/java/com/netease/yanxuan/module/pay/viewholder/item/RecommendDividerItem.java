/*
 * Builds a divider list item of view type 13. Its DividerModel is created along with the item and
 * filled in by whichever constructor is chosen.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.yanxuan.module.coupon.model.DividerModel;

import common.adapter.ItemModel;

public class RecommendDividerItem implements ItemModel<DividerModel> {
    /**
     * Created eagerly so each constructor can write straight into it, and getDataModel never
     * returns null.
     */
    public DividerModel mModel = new DividerModel();

    /**
     * Leaves the height and flags at whatever defaults DividerModel gives them.
     */
    public RecommendDividerItem() {
    }

    public RecommendDividerItem(int dividerHeight, boolean isWhite) {
        mModel.mDividerHeight = dividerHeight;
        mModel.mIsWhite = isWhite;
    }

    public RecommendDividerItem(int dividerHeight, boolean isWhite, boolean isNeedDelete) {
        mModel.mDividerHeight = dividerHeight;
        mModel.mIsWhite = isWhite;
        mModel.isNeedDelete = isNeedDelete;
    }

    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public DividerModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 13;
    }
}
