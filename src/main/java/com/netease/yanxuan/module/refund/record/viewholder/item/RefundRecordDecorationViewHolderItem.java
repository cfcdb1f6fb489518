/*
 * A row with no data model and fixed id 0, using view type 2 so the adapter can place a decoration
 * holder.
 */
package com.netease.yanxuan.module.refund.record.viewholder.item;

import common.adapter.ItemModel;

public class RefundRecordDecorationViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }

}
