/*
 * Shows a guide row for hidden comments in a RecyclerView list and reports what happens to it as
 * named events to the holder's listener. inflate finds the root LinearLayout and turns taps into
 * "ClickHideCommentGuide" events. Each refresh reports a "ShowHideCommentGuide" event. The Params
 * class named in the annotation supplies the row's layout resource.
 */
package com.netease.yanxuan.module.comment.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import common.adapter.ItemModel
import common.adapter.ViewHolderParams

@ViewHolderParams(params = HideCommentGuideViewHolder.Params::class)
class HideCommentGuideViewHolder(view: View?, context: Context?, recyclerView: RecyclerView?) : TRecycleViewHolder<Unit>(view, context, recyclerView) {

    private lateinit var rootLL: LinearLayout

    override fun inflate() {
        rootLL = view.findViewById(R.id.hideCommentGuideLL)
        // bindingAdapterPosition is read inside the lambda, so the event carries the row's
        // position at click time, not at inflate time.
        rootLL.setOnClickListener { listener?.onEventNotify("ClickHideCommentGuide", this@HideCommentGuideViewHolder.rootLL, bindingAdapterPosition) }
    }

    /**
     * The model is Unit and has no data, so refresh only reports that the row is shown; this
     * happens on every bind, including rebinds of the same row.
     */
    override fun refresh(model: ItemModel<Unit>?) {
        listener.onEventNotify("ShowHideCommentGuide", rootLL, bindingAdapterPosition)
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_goods_hide_comment_guide_holder
        }
    }
}
