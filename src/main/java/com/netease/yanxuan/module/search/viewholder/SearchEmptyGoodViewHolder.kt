package com.netease.yanxuan.module.search.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.netease.hearttouch.htrecycleview.c_2
import com.netease.hearttouch.htrecycleview.g
import com.netease.hearttouch.htrecycleview.h
import com.netease.yanxuan.R

@h(resId = R.layout.item_search_empty_good)
class SearchEmptyGoodViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : g<Any>(itemView, context, recyclerView) {


    override fun inflate() {

    }


    /**
     * Binds nothing: the item is ignored, so every row of this type shows the layout exactly as
     * declared.
     */
    override fun refresh(item: c_2<Any>) {

    }

}
