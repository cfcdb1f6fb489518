/*
 * List item that carries no data: getDataModel returns null, getId returns 0, and only the fixed
 * view type tells it apart.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

public class MyViewItemDecorationViewHolderItem implements ItemModel<Object> {
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 2147483636;
    }
}
