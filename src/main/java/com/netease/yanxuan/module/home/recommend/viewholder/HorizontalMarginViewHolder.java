/*
 * Draws a fixed blank margin at the side of a horizontal list, sized only by the vertical-margin
 * layout that Params returns. It has no child views to find and no data to bind, so both inflate
 * and refresh are empty.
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
 * 对应横向左右的留白
 *
 */
@ViewHolderParams(params = HorizontalMarginViewHolder.Params.class)
public class HorizontalMarginViewHolder extends TRecycleViewHolder {

    public HorizontalMarginViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
    }

    /**
     * The model is never read, so binding null does no harm.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_vertical_margin;
        }
    }
}
