/*
 * Divider item whose data model is a private new Object; view type 26, and the id is that object's
 * hash code.
 */
package com.netease.yanxuan.module.refund.select.viewholder.item;

import common.adapter.ItemModel;

public class RefundGiftCardDividerItem implements ItemModel {

    private Object object = new Object();

    @Override
    public Object getDataModel() {
        return object;
    }

    @Override
    public int getViewType() {
        return 26;
    }

    public int getId() {
        return object.hashCode();
    }
}
