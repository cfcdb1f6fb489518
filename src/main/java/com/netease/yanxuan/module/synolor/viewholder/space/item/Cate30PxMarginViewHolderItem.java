/*
 * Builds the DividerModel for the margin row. The no-argument constructor uses the yx_margin
 * dimension in pixels as the width; the other constructor takes a pixel width directly.
 */
package com.netease.yanxuan.module.synolor.viewholder.space.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.coupon.model.DividerModel;

import app.util.ResourceUtil;

public class Cate30PxMarginViewHolderItem implements ItemModel<DividerModel> {

    private DividerModel mModel;

    public Cate30PxMarginViewHolderItem() {
        this(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin));
    }

    public Cate30PxMarginViewHolderItem(int dividerWidth) {
        mModel = new DividerModel();
        mModel.mDividerWidth = dividerWidth;
    }

    public int getId() {
        // mModel is always created in the constructor, so this never sees null.
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 65284;
    }

    @Override
    public DividerModel getDataModel() {
        return mModel;
    }
}
