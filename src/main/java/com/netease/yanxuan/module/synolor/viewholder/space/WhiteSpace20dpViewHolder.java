/*
 * Blank spacer row whose whole appearance comes from the item_white_space_20dp layout; the
 * ViewHolderParams annotation links that layout to the holder through its Params class.
 */
package com.netease.yanxuan.module.synolor.viewholder.space;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = WhiteSpace20dpViewHolder.Params.class)
public class WhiteSpace20dpViewHolder extends TRecycleViewHolder {
    public WhiteSpace20dpViewHolder(View view, Context activity, RecyclerView recyclerView) {
        super(view, activity, recyclerView);
    }

    /**
     * There are no child views to look up and no data to bind, so inflate and refresh have nothing
     * to do.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_white_space_20dp;
        }
    }
}
