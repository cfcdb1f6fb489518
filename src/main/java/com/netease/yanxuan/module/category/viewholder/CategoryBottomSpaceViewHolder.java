/*
 * Renders a static spacer row from the item_category_bottom_space layout. It takes a String model
 * but binds nothing, so inflate and refresh are both empty.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = CategoryBottomSpaceViewHolder.Params.class)
public class CategoryBottomSpaceViewHolder extends TRecycleViewHolder<String> {

    public CategoryBottomSpaceViewHolder(View view, Context context, RecyclerView recycler) {
        super(view, context, recycler);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel<String> data) {
    }

    /**
     * Gives the framework the layout that sets the row's size and look.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_bottom_space;
        }
    }

}
