/*
 * Holds a fixed divider row inflated from item_10dp_divider, as named by the ViewHolderLayout
 * annotation. inflate and refresh are empty because the row has no views to look up and no data to
 * bind.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;

@ViewHolderLayout(resId = R.layout.item_10dp_divider)
public class GoodsCouponDividerViewHolder extends TRecycleViewHolder {

    public GoodsCouponDividerViewHolder(View itemView, Context mContext, RecyclerView parent) {
        super(itemView, mContext, parent);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel dataModel) {

    }
}
