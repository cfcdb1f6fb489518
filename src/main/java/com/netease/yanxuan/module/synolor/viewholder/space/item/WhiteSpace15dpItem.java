/*
 * Row model with no data: id 0, a null data model and its own fixed view type.
 */
package com.netease.yanxuan.module.synolor.viewholder.space.item;

import common.adapter.ItemModel;

public class WhiteSpace15dpItem implements ItemModel{

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 65285;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
