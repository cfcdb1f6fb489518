/*
 * Module title row that wraps one description string, returns it as its data model, and reports
 * view type 17.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import android.text.TextUtils;

/**
 * 商品模块标题Item
 */
public class SalesDescViewHolderItem implements ItemModel<String> {

    private String mDescTitle;

    public SalesDescViewHolderItem(String descTitle) {
        mDescTitle = descTitle;
    }

    /**
     * A null or empty title maps to id 0, so all such rows share that id; any other title uses the
     * string's hashCode.
     */
    public int getId() {
        return TextUtils.isEmpty(mDescTitle) ? 0 : mDescTitle.hashCode();
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public String getDataModel() {
        return mDescTitle;
    }


}
