/*
 * Recycler view holder tied by annotation to a fixed layout. Neither hook does any work, so the
 * row shows only what that layout declares and is the same for every item.
 */
package com.netease.yanxuan.module.search.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;

@ViewHolderLayout(resId = R.layout.item_search_result_other_goods)
public class SearchResultOtherGoodsViewHolder extends TRecycleViewHolder {
    public SearchResultOtherGoodsViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Empty, so no child views are looked up.
     */
    @Override
    public void inflate() {
    }

    /**
     * Ignores its argument, so an item whose data model is null is handled the same as any other.
     */
    @Override
    public void refresh(ItemModel viewHolderItem) {
    }
}
