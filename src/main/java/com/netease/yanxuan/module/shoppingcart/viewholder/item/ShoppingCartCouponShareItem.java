/*
 * Adapter item that keeps a picture URL, a scheme URL and a picture height in final fields, with
 * view type 9 and no data model.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartCouponShareItem implements ItemModel {

    public final String picUrl;
    public final String schemeUrl;
    /**
     * Taken from the constructor's height argument.
     */
    public final int picHeight;

    public ShoppingCartCouponShareItem(String pic, String scheme, int height) {
        this.picUrl = pic;
        this.schemeUrl = scheme;
        this.picHeight = height;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 9;
    }


}
