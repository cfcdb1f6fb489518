/*
 * View holder for the divider item between gradient prices. Its layout comes from the annotation,
 * and it has no views to look up or data to bind, so inflate and refresh do nothing.
 */
package com.netease.yanxuan.module.goods.gradient.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;

/**
 * 梯度价格分割线
 */
@ViewHolderLayout(resId = R.layout.item_gradient_price_splite)
public class GradientPriceSplitViewHolder extends TRecycleViewHolder {

    public GradientPriceSplitViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemData) {
    }
}
