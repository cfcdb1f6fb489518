/*
 * Adapter item that carries one description string, which also serves as its data model; its view
 * type is 17.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import android.text.TextUtils;

import common.adapter.ItemModel;

public class SalesDescViewHolderItem implements ItemModel<String> {

    public String mDescTitle;

    public SalesDescViewHolderItem(String descTitle) {
        mDescTitle = descTitle;
    }

    public int getId() {
        // The isEmpty guard gives a null or empty title id 0 instead of calling hashCode on null.
        return TextUtils.isEmpty(mDescTitle) ? 0 : mDescTitle.hashCode();
    }

    @Override
    public String getDataModel() {
        return mDescTitle;
    }

    @Override
    public int getViewType() {
        return 17;
    }
}
