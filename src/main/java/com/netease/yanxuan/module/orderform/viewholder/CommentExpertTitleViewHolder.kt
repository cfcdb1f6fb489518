/*
 * Shows a plain string as a title row in a recycler list: Params gives the layout, inflate binds
 * the view once, and refresh copies the item's string into tvCenter.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemCommentExpertTitleBinding

@ViewHolderParams(params = CommentExpertTitleViewHolder.Params::class)
class CommentExpertTitleViewHolder : TRecycleViewHolder<String> {

    constructor(itemView: View?, context: Context?, recyclerView: RecyclerView?) : super(itemView, context, recyclerView)

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_comment_expert_title
        }
    }

    /**
     * Assigned in inflate; because it is lateinit, refresh must not run before inflate.
     */
    lateinit var mBinding: ItemCommentExpertTitleBinding

    override fun inflate() {
        mBinding = ItemCommentExpertTitleBinding.bind(itemView)
    }

    override fun refresh(model: ItemModel<String>?) {
        // A null model or null data sets the text to null, which leaves the view empty.
        mBinding.tvCenter.text = model?.dataModel
    }
}
