/*
 * Turns a header string into a list item of view type 11, using the text itself as its data.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class RecommendHeaderItem implements ItemModel<String> {
    public String mHeaderText;

    public RecommendHeaderItem(String headerText) {
        this.mHeaderText = headerText;
    }

    public int getId() {
        // Equal header texts give equal ids. A null text throws here.
        return mHeaderText.hashCode();
    }

    @Override
    public String getDataModel() {
        return mHeaderText;
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
