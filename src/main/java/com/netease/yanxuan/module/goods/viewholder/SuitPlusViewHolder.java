/*
 * Shows a fixed layout that binds no data. Both inflate and refresh are empty, so everything the
 * row shows comes from the layout resource returned by Params.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * The raw TRecycleViewHolder type is used because no data model is bound to this row.
 */
@ViewHolderParams(params = SuitPlusViewHolder.Params.class)
public class SuitPlusViewHolder extends TRecycleViewHolder {

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel itemModel) {

    }

    public SuitPlusViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_suit_plus_list;
        }
    }

}
