/*
 * Binds the virtual group row in the category list. Params names the layout that the adapter
 * framework inflates for this holder, and inflate then finds the VirtualGroupListView in that
 * layout.
 */
package com.netease.yanxuan.module.category.viewholder.virtualgroup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL2ItemModel
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = NewCategoryVirtualGroupViewHolder.Params::class)
class NewCategoryVirtualGroupViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<CategoryL2ItemModel>(itemView, context, recyclerView) {

    /**
     * Set only in inflate, so reading it before inflate has run throws.
     */
    private lateinit var virtualGroupListView: VirtualGroupListView


    override fun inflate() {
        virtualGroupListView = itemView.findViewById<View>(R.id.layout_virtual_view) as VirtualGroupListView
    }

    override fun refresh(item: ItemModel<CategoryL2ItemModel>) {

    }

    /**
     * Linked through the ViewHolderParams annotation above, it supplies the layout resource for
     * this holder.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_category_l2_new_virtual_group_tab_view
        }
    }
}
