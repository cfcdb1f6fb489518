/*
 * Shows a fixed layout row that binds no data: inflate and refresh are empty, and the holder's
 * type is raw because there is no model to bind.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = OrderingGrayeeDecorationViewHolder.Params.class)
public class OrderingGrayeeDecorationViewHolder extends TRecycleViewHolder {

    public OrderingGrayeeDecorationViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel data) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // The look of this row comes entirely from this layout resource.
            return R.layout.item_ordering_grayee_split_item;
        }
    }

}
