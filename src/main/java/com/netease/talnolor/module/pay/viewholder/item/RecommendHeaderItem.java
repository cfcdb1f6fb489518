/*
 * Wraps header text as a list item of view type 11, which equals PCAViewItemType.GOODS_HEADER.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

/**
 * 推荐头部<br>
 */
public class RecommendHeaderItem implements ItemModel<String> {

    private String mHeaderText;

    public RecommendHeaderItem(String text) {
        mHeaderText = text;
    }

    @Override
    public String getDataModel() {
        return mHeaderText;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public int getId() {
        // This needs non-null header text; with null the call throws NullPointerException.
        return mHeaderText.hashCode();
    }
}
