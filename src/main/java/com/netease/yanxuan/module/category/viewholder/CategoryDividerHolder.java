/*
 * Draws a full-width divider row whose background colour is the Integer model, set on each
 * refresh. Its height is the size_10dp dimension, given both as the minimum holder height and in
 * the item's layout params.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import app.util.ResourceUtil;

@ViewHolderParams(params = CategoryDividerHolder.Params.class)
public class CategoryDividerHolder extends BaseAsyncViewHolder<Integer> {

    public CategoryDividerHolder(View view, Context context, RecyclerView recycler) {
        super(view, context, recycler);
    }

    public CategoryDividerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel<Integer> data) {
        // The model is a colour int unboxed here, so a null model throws NullPointerException.
        view.setBackgroundColor(data.getDataModel());
    }

    @Override
    public int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    }

    /**
     * Width matches the parent and height equals getHolderMinHeight.
     */
    @Override
    public ViewGroup.LayoutParams getItemParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_divider;
        }
    }
}
