/*
 * Blank filler row: refresh ignores the item data and sets the item view's height to the
 * cma_empty_view_holder_height dimension, resolved to pixels.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

@ViewHolderParams(params = CouponEmptyViewHolder.Params.class)
public class CouponEmptyViewHolder extends TRecycleViewHolder {

    private View mViewBlank;

    public CouponEmptyViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    //初始化view
    @Override
    public void inflate() {
        // The root view itself is the blank, so no child lookup is needed.
        mViewBlank = view;
    }

    @Override
    public void refresh(ItemModel item) {
        ViewGroup.LayoutParams layoutParams = mViewBlank.getLayoutParams();
        // The height is applied and the params reassigned on each refresh, so the view lays out
        // again with that height.
        layoutParams.height = ResourceUtil.getDimensionPixelSize2(R.dimen.cma_empty_view_holder_height);
        mViewBlank.setLayoutParams(layoutParams);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_empty_list_coupon;
        }
    }
}
