/*
 * Spacer row whose only data is a width in pixels, which getDataModel returns boxed as an Integer.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class HorizontalSpaceViewHolderItem implements ItemModel<Integer> {

    private int mWidthInPx;

    public HorizontalSpaceViewHolderItem(int mWidthInPx) {
        this.mWidthInPx = mWidthInPx;
    }

    /**
     * The width can be changed, and this also changes getId because the id is the width itself;
     * for example, two spacers of 24 px both report id 24.
     */
    public void setWidthInPx(int widthInPx) {
        mWidthInPx = widthInPx;
    }

    @Override
    public int getViewType() {
        return 29;
    }

    @Override
    public Integer getDataModel() {
        return mWidthInPx;
    }

    public int getId() {
        return mWidthInPx;
    }
}
