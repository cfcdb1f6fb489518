package com.netease.yanxuan.module.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.c_2;
import com.netease.hearttouch.htrecycleview.g;
import com.netease.hearttouch.htrecycleview.h;
import com.netease.yanxuan.R;

/**
 * refresh and inflate do nothing, so any item bound here leaves the row unchanged.
 */
@h(resId = R.layout.item_search_topic_divider)
public class SearchTopicDividerViewHolder extends g {
    public SearchTopicDividerViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void refresh(c_2 viewHolderItem) {
        // do nothing
    }

    @Override
    public void inflate() {
        // do nothing
    }
}
