package com.netease.yanxuan.module.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.c_2;
import com.netease.hearttouch.htrecycleview.g;
import com.netease.hearttouch.htrecycleview.h;
import com.netease.yanxuan.R;

/**
 * refresh and inflate are empty, so the item passed in never changes what this row shows.
 */
@h(resId = R.layout.item_search_recommend_word_title)
public class RecommendTitleViewHolder extends g {

    public RecommendTitleViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void refresh(c_2 viewHolderItem) {

    }

    @Override
    public void inflate() {

    }
}
