/*
 * A list item for view type 112 that carries no model, so its data model is null and its id is
 * always 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

/**
 * 装饰分割item<br>
 */
public class OrderingGrayeeDecorationItem implements ItemModel {
    @Override
    public int getViewType() {
        return 112;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
