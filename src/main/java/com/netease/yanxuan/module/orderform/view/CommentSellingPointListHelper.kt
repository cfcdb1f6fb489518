/*
 * Shows selling point tags as a horizontal row in a RecyclerView, with each tag a text item that
 * forwards taps to the shared action listener. Call setupRecyclerView once the fields are set. It
 * installs the layout manager, an 8dp spacing decoration and an inner adapter. The adapter reads
 * the helper's tag list directly and records an exposure event whenever a tag is bound.
 */
package com.netease.yanxuan.module.orderform.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.yanxuan.module.goods.view.commidityinfo.CommentItemDecoration
import app.util.ResourceUtil
import app.track.order.OrderCommentTracker

class CommentSellingPointListHelper(var rv: RecyclerView,
                                    var sellingPointTags: List<String>,
                                    var action: View.OnClickListener) {

    fun setupRecyclerView() {
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        // Only the decoration at index 0 is removed, so running setup again on the same
        // RecyclerView replaces that earlier spacing instead of adding a second one.
        if (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }
        val space = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp)
        rv.addItemDecoration(CommentItemDecoration(space))
        rv.adapter = SellingPointAdapter()
    }

    private inner class SellingPointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            holder.itemView.findViewById<TextView>(R.id.selling_point).apply {
                text = sellingPointTags[pos]
                // The listener receives the tapped TextView, not the tag string, so the action has
                // to read the text from the view.
                setOnClickListener { action.onClick(it) }
            }
            // 曝光埋点
            OrderCommentTracker.showTag(sellingPointTags[pos])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                    LayoutInflater.from(rv.context).inflate(R.layout.item_selling_point_txt, parent, false)
            ) {}
        }

        override fun getItemCount() = sellingPointTags.size
    }
}
