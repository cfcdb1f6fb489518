/*
 * Wraps a String as the list item for the empty order layout, with a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

/**
 * 订单空布局区域
 */
public class OrderEmptyLayoutViewHolderItem implements ItemModel<String> {

    public String mVo;


    public OrderEmptyLayoutViewHolderItem(String vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return 2147483612;
    }

    public int getId() {
        // A null string gives id 0; equal strings give equal ids because String.hashCode depends
        // only on content.
        return mVo != null ? mVo.hashCode() : 0;
    }

    @Override
    public String getDataModel() {
        return mVo;
    }
}
