/*
 * Draws a divider row between different topic sections, built only from the layout that Params
 * returns. Nothing is looked up or bound, so every instance looks the same whatever item the
 * adapter hands it.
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
 * 专题不同类型的分割线ViewHolder
 *
 */
@ViewHolderParams(params = DecorationViewHolder.Params.class)
public class DecorationViewHolder extends TRecycleViewHolder {

    public DecorationViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
    }

    /**
     * Never reads the model, so a null or any other item leaves the divider unchanged.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_split_item;
        }
    }
}
