/*
 * Represents the divider row of the shopping cart list. The constructor passes its swipe layout,
 * content and right views, context and parent list straight to the superclass, and both binding
 * hooks are left empty because the row shows no data.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.bga.BGASwipeItemLayout;
import com.netease.hearttouch.htrecycleview.bga.b;
import com.netease.hearttouch.htrecycleview.bga.c;
import com.netease.yanxuan.R;

/**
 * 购物车列表中的分隔线
 */
@c(iv = R.layout.item_shoppingcart_divide_line, iw = R.layout.item_shoppingcart_divide_line)
public class DivideLineViewHolder extends b {

    public DivideLineViewHolder(BGASwipeItemLayout swipeItemLayout, View contentView, View rightView, Context context, RecyclerView parent) {
        super(swipeItemLayout, contentView, rightView, context, parent);
    }

    /**
     * No child views are looked up: the divider layout is shown just as it was inflated.
     */
    @Override
    public void inflate() {
    }

    /**
     * The item is ignored, since a divider has nothing to refresh.
     */
    @Override
    public void refresh(ItemModel item) {

    }
}
