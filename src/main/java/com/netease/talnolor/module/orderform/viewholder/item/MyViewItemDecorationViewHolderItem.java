/*
 * A list item with no state that stands for the decoration gap between entries: it has a fixed
 * view type, its id is always 0 and it has no data model.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

/**
 * 列表项之间的装饰区域
 */

public class MyViewItemDecorationViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 2147483636;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
