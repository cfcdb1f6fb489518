/*
 * Wraps a list of category banner entries as a list item with fixed view type 3, handing the list
 * back unchanged as its data model.
 */
package com.netease.yanxuan.module.home.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryBannerVO;

import java.util.List;

/**
 * banner
 */
public class BannerViewHolderItem implements ItemModel<List<CategoryBannerVO>> {
    private List<CategoryBannerVO> mBannerPicList;

    public BannerViewHolderItem(List<CategoryBannerVO> list) {
        this.mBannerPicList = list;
    }

    @Override
    public List<CategoryBannerVO> getDataModel() {
        return mBannerPicList;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * A null list gives 0; otherwise the list's element-based hashCode, so two lists with equal
     * contents give the same id.
     */
    public int getId() {
        return mBannerPicList != null ? mBannerPicList.hashCode() : 0;
    }
}
