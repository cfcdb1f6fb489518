/*
 * Recycler view holder whose refresh and inflate both do nothing, so it binds no data and displays
 * only what its annotated layout declares.
 */
package com.netease.yanxuan.module.search.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;

/**
 * The annotation supplies the layout resource for this holder type.
 */
@ViewHolderLayout(resId = R.layout.item_search_recommend_word_title)
public class RecommendTitleViewHolder extends TRecycleViewHolder {

    public RecommendTitleViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * The item passed in is ignored, so every bound row looks the same whatever its model holds.
     */
    @Override
    public void refresh(ItemModel viewHolderItem) {

    }

    @Override
    public void inflate() {

    }
}
