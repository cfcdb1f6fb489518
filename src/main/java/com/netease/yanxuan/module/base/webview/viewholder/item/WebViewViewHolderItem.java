/*
 * Wraps a BaseWebViewModel as a list item with a fixed view type of 0 and an id taken from the
 * model's hash code.
 */
package com.netease.yanxuan.module.base.webview.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.base.webview.BaseWebViewModel;

/**
 * WebViewViewHolder的Item数据模型
 */
public class WebViewViewHolderItem implements ItemModel<BaseWebViewModel> {

    private BaseWebViewModel mDataModel;

    public WebViewViewHolderItem(BaseWebViewModel t) {
        mDataModel = t;
    }

    @Override
    public BaseWebViewModel getDataModel() {
        return mDataModel;
    }

    public int getId() {
        // Throws NullPointerException if the item was built with a null model.
        return mDataModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
