/*
 * Wraps a list of banner entries, plus an optional auto-pager callback, as a list item of view
 * type 14. The one-argument constructor leaves the pager field null, so getIAutoPager returns null
 * for items built that way. Both fields are public and can be reassigned after construction.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListBannerViewHolder;

import ui.banner.BannerItem;
import common.adapter.ItemModel;

import java.util.List;

public class GoodsListBannerViewHolderItem implements ItemModel<List<BannerItem>> {
    public List<BannerItem> mModel;
    public GoodsListBannerViewHolder.IAutoPager mIAutoPager;

    public GoodsListBannerViewHolderItem(List<BannerItem> items) {
        mModel = items;
    }

    public GoodsListBannerViewHolderItem(List<BannerItem> items, GoodsListBannerViewHolder.IAutoPager autoPager) {
        mModel = items;
        mIAutoPager = autoPager;
    }

    public GoodsListBannerViewHolder.IAutoPager getIAutoPager() {
        return mIAutoPager;
    }

    /**
     * The id is the list's hashCode, so it changes when entries are added or replaced; a null list
     * gives 0 and an empty list gives 1.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public List<BannerItem> getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
