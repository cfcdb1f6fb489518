/*
 * A list item of view type 107 that carries only a price. The price is read through
 * getActualPrice, because getDataModel returns null.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class PayMethodMoreItem implements ItemModel {
    private double actualPrice;

    public PayMethodMoreItem(double actualPrice) {
        this.actualPrice=actualPrice;
    }

    @Override
    public int getViewType() {
        return 107;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    public double getActualPrice() {
        return actualPrice;
    }
}
