package com.netease.yanxuan.module.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrecycleview.c_2;
import com.netease.hearttouch.htrecycleview.g;
import com.netease.hearttouch.htrecycleview.h;
import com.netease.yanxuan.R;

/**
 * Both overrides are empty, so the item passed to refresh has no effect on this row.
 */
@h(resId = R.layout.item_search_result_other_goods)
public class SearchResultOtherGoodsViewHolder extends g {
    public SearchResultOtherGoodsViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(c_2 viewHolderItem) {
    }
}
