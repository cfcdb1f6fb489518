/*
 * Wraps a list of strings as a list row of fixed view type 3; the id is the list's hashCode, which
 * under the List contract depends on every element and their order.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import java.util.List;

public class RefundDetailHeaderViewHolderItem implements ItemModel<List<String>> {

    private List<String> model;

    public RefundDetailHeaderViewHolderItem(List<String> model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public List<String> getDataModel() {
        return model;
    }
}
