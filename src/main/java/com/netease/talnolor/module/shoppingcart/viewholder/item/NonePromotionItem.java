/*
 * Title row for goods outside any promotion; it holds no data and always returns id 0 and view
 * type 7.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 非活动标题
 */
public class NonePromotionItem implements ItemModel {
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
