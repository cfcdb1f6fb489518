/*
 * Supplies a blank spacer row for category lists; only its layout resource matters, and refresh
 * and inflate do nothing.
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

@ViewHolderParams(params = CategorySpaceViewHolder.Params.class)
public class CategorySpaceViewHolder extends TRecycleViewHolder {

    public CategorySpaceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view,context,recyclerView);
    }

    /**
     * No data is bound; the same layout renders whatever the item model holds.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    @Override
    public void inflate() {

    }

    /**
     * Gives the adapter the layout resource that forms the spacer.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_space;
        }
    }
}
