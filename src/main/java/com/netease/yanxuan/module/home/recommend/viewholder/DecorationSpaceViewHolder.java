/*
 * Draws a blank spacing row in the recommend list that has no data of its own. The
 * ViewHolderParams annotation names Params, whose resId gives the layout. Both inflate and refresh
 * are empty because the row never changes after it is created.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * <p>
 * 空白间隙
 */
@ViewHolderParams(params = DecorationSpaceViewHolder.Params.class)
public class DecorationSpaceViewHolder extends TRecycleViewHolder {

    public DecorationSpaceViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
    }

    /**
     * The model is never read, so binding any item, even null, leaves the row as it was inflated.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_space_splite;
        }
    }
}
