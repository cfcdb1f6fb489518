/*
 * Wraps a tip string as a list row of fixed view type 58, with the string's hashCode as its id, so
 * identical tips share an id.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

public class RefundDetailPriceTipsItem implements ItemModel<String> {

    private String model;

    public RefundDetailPriceTipsItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 58;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public String getDataModel() {
        return model;
    }
}
