/*
 * Wraps one FindBannerVO2 as an adapter item of view type 17; the adapter uses the type to choose
 * the view holder and getDataModel to bind the banner.
 */
package com.netease.yanxuan.module.explore.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.FindBannerVO2;

public class ExploreBannerVHItem implements ItemModel<FindBannerVO2> {
    private FindBannerVO2 model;

    public ExploreBannerVHItem(FindBannerVO2 data) {
        model = data;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public FindBannerVO2 getDataModel() {
        return model;
    }

    /**
     * Uses the model's hashCode as the id, or 0 when the model is null.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
