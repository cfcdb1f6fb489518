/*
 * Wraps an ExploreNavModel as an adapter item of view type 16, the type that
 * ExploreBaseTopicViewHolder checks at position 0 when it numbers items.
 */
package com.netease.yanxuan.module.explore.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.ExploreNavModel;

public class ExploreNavigationVHItem implements ItemModel<ExploreNavModel> {
    private ExploreNavModel model;

    public ExploreNavigationVHItem(ExploreNavModel data) {
        model = data;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    @Override
    public ExploreNavModel getDataModel() {
        return model;
    }

    /**
     * Uses the model's hashCode as the id, or 0 when the model is null.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
