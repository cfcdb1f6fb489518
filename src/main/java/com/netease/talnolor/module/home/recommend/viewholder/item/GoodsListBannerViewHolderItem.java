/*
 * Wraps a list of banner items as one row with view type 14. It can also carry an auto-pager of
 * the type declared by GoodsListBannerViewHolder, which getIAutoPager exposes.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.module.home.recommend.viewholder.GoodsListBannerViewHolder;

import java.util.List;

import ui.banner.BannerItem;

public class GoodsListBannerViewHolderItem implements ItemModel<List<BannerItem>> {
    private List<BannerItem> mModel;
    private GoodsListBannerViewHolder.IAutoPager mIAutoPager;

    /**
     * This constructor leaves the auto-pager null, so getIAutoPager returns null for rows built
     * this way.
     */
    public GoodsListBannerViewHolderItem(List<BannerItem> model) {
        this.mModel = model;
    }

    public GoodsListBannerViewHolderItem(List<BannerItem> model, GoodsListBannerViewHolder.IAutoPager autoPager) {
        this.mModel = model;
        this.mIAutoPager = autoPager;
    }

    @Override
    public int getViewType() {
        return 14;
    }

    @Override
    public List<BannerItem> getDataModel() {
        return mModel;
    }

    public GoodsListBannerViewHolder.IAutoPager getIAutoPager() {
        return mIAutoPager;
    }

    /**
     * The id follows List.hashCode, which is computed from the elements, so it changes if the list
     * is modified later; a null list gives 0.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }
}
