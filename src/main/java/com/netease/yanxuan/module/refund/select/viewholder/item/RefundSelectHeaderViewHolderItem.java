/*
 * Header item with no data: the model is null, the view type is 17 and the id is always 0.
 */
package com.netease.yanxuan.module.refund.select.viewholder.item;

import common.adapter.ItemModel;

public class RefundSelectHeaderViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public int getId() {
        return 0;
    }
}
