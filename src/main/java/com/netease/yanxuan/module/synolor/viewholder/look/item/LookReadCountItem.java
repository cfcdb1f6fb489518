/*
 * Wraps a LookVO as an adapter item of view type 39, returning it unchanged from getDataModel.
 */
package com.netease.yanxuan.module.synolor.viewholder.look.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.LookVO;

/**
 * 看点,阅读量条目
 */
public class LookReadCountItem implements ItemModel<LookVO> {

    private LookVO model;

    public LookReadCountItem(LookVO model) {
        this.model = model;
    }

    public int getId() {
        // A null model gives id 0; otherwise the id is the model's hashCode.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 39;
    }

    @Override
    public LookVO getDataModel() {
        return model;
    }
}
