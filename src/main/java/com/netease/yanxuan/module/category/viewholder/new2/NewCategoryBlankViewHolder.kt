/*
 * Binds a spacer row. inflate casts the root of the item_category_l2_new_blank_view layout to
 * YXBlankView, and each refresh only paints it white, ignoring the item and its data, which may be
 * null.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL2ItemModel
import com.netease.yanxuan.module.base.view.YXBlankView

@ViewHolderParams(params = NewCategoryBlankViewHolder.Params::class)
class NewCategoryBlankViewHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<CategoryL2ItemModel>(itemView, context, recyclerView) {

    private lateinit var yxBlankView: YXBlankView

    override fun inflate() {
        // Throws ClassCastException if the layout root is not a YXBlankView.
        yxBlankView = itemView as YXBlankView
    }

    override fun refresh(item: ItemModel<CategoryL2ItemModel>?) {
        yxBlankView.setBackgroundColor(ResourceUtil.getColor(R.color.white))

    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_category_l2_new_blank_view
        }
    }
}
