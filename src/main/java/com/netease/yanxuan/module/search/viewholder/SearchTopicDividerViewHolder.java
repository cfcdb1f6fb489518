/*
 * Recycler view holder for a static divider row: the annotation supplies the layout, and both
 * hooks are left empty so no item data ever reaches the view.
 */
package com.netease.yanxuan.module.search.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;

@ViewHolderLayout(resId = R.layout.item_search_topic_divider)
public class SearchTopicDividerViewHolder extends TRecycleViewHolder {
    public SearchTopicDividerViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Any item, including one with a null data model, leaves the view unchanged.
     */
    @Override
    public void refresh(ItemModel viewHolderItem) {
        // do nothing
    }

    @Override
    public void inflate() {
        // do nothing
    }
}
