/*
 * Marks a row of view type 11 that carries no data: it uses the raw ItemModel type, getDataModel
 * returns null, and getId returns 0.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

/**
 * 最新-查看以往上新
 */
public class LatestCheckPreviousItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public int getId() {
        return 0;
    }
}
