/*
 * Share row holding a picture URL, a scheme URL and the picture height, all fixed at construction
 * and read from public fields; it has no data model and reports view type 9.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 分享
 */

public class ShoppingCartCouponShareItem implements ItemModel {
    public final String picUrl;
    public final String schemeUrl;
    public final int picHeight;
    public ShoppingCartCouponShareItem(String p,String s,int h){
        picUrl = p;
        schemeUrl = s;
        picHeight = h;
    }
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
