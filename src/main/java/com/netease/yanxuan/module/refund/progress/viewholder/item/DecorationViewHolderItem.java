/*
 * Row with no data: getDataModel returns null and getId returns 0 for every instance, so only its
 * view type, 22, matters.
 */
package com.netease.yanxuan.module.refund.progress.viewholder.item;

import common.adapter.ItemModel;

public class DecorationViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 22;
    }
}
