/*
 * Shows a fixed blank row in a recycler list using the item_coupon_list_blank layout. inflate and
 * refresh are empty, so any item model passed in is ignored and each instance renders the same.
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

@ViewHolderParams(params = RedEnvelopeListBlankViewHolder.Params.class)
public class RedEnvelopeListBlankViewHolder extends TRecycleViewHolder {

    public RedEnvelopeListBlankViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // The adapter inflates this layout for every blank row.
            return R.layout.item_coupon_list_blank;
        }
    }
}
