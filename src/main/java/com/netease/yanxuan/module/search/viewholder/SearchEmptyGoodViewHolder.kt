/*
 * A RecyclerView holder that takes its layout, item_search_empty_good, from the annotation. Its
 * inflate and refresh hooks are empty, so the row shows only that static layout and never reads
 * the item it is given.
 */
package com.netease.yanxuan.module.search.viewholder

import common.adapter.ItemModel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.ViewHolderLayout
import com.netease.yanxuan.R

@ViewHolderLayout(resId = R.layout.item_search_empty_good)
class SearchEmptyGoodViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<Any>(itemView, context, recyclerView) {


    override fun inflate() {

    }


    /**
     * Nothing is bound here, so calling this again with any item, including an empty one, leaves
     * the view unchanged.
     */
    override fun refresh(item: ItemModel<Any>) {

    }

}
