/*
 * Turns a button list and a hasNew flag into one list item of view type 15, which
 * LatestTypeButtonHolder draws as a single row of buttons.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.newitem.ButtonVO;
import com.netease.yanxuan.module.home.newItem.model.LatestTypeButtonModel;

import java.util.List;

/**
 * 最新-分类
 */
public class LatestButtonItem implements ItemModel<LatestTypeButtonModel> {

    private final LatestTypeButtonModel mModel;

    public LatestButtonItem(List<ButtonVO> list, boolean hasNew) {
        // The model is built once here, and getDataModel always returns that same instance, so the
        // holder's reference check skips rebuilding when this item is bound again.
        mModel = new LatestTypeButtonModel(list, hasNew);
    }

    @Override
    public LatestTypeButtonModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 15;
    }

    public int getId() {
        return 0;
    }
}
