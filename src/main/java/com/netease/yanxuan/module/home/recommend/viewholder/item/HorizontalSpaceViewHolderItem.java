/*
 * Holds a pixel width as the data of a list item of view type 29; getDataModel boxes that width to
 * an Integer.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

/**
 * 横向空白视图
 */
public class HorizontalSpaceViewHolderItem implements ItemModel<Integer> {
    
    public int mWidthInPx;

    public HorizontalSpaceViewHolderItem(int widthInPx){
        this.mWidthInPx = widthInPx;
    }

    /**
     * The width doubles as the id, so two 24 px spacers share id 24, and calling setWidthInPx
     * changes the id as well.
     */
    public int getId() {
        return mWidthInPx;
    }

    public void setWidthInPx(int widthInPx){
        mWidthInPx = widthInPx;
    }

    @Override
    public Integer getDataModel() {
        return mWidthInPx;
    }

    @Override
    public int getViewType() {
        return 29;
    }
}
