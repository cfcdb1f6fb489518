/*
 * Wraps a single LookVO as an adapter item of view type 20, so the adapter can choose its view
 * holder and bind the look data.
 */
package com.netease.yanxuan.module.explore.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.LookVO;

public class ExploreSingleLookVHItem implements ItemModel<LookVO> {
    private LookVO model;

    public ExploreSingleLookVHItem(LookVO data) {
        model = data;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    @Override
    public LookVO getDataModel() {
        return model;
    }

    /**
     * Uses the model's hashCode as the id, or 0 when the model is null.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
