/*
 * Adapts the rcmds list held by RcmdsView to a RecyclerView. Each holder is a RecHotItemViewHolder
 * wired to one shared event listener. Both binding and the item count read rcmdsView.rcmds
 * directly, so the adapter keeps no list of its own.
 */
package com.netease.yanxuan.module.goods.view.rcmd

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single.RecHotItemViewHolder
import events.EventNotifier

/**
 * RcmdsView's grid: one commodity card per recommended item. A click reaches the view's listener
 * as onItemClick, the card's first show as onItemLongClick.
 */
class RcmdsView1(private val context: Context, private val rcmdsView: RcmdsView) :
    RecyclerView.Adapter<RecHotItemViewHolder>() {

    /**
     * One listener serves every holder. The item comes from the first event value, and an event is
     * ignored if that value isn't a CategoryItemVO or its name matches neither case.
     */
    private val itemEventListener = EventNotifier { name, _, position, values ->
        val item = values.firstOrNull() as? CategoryItemVO
        if (item != null) {
            when (name) {
                "onClick" -> rcmdsView.listener?.onItemClick(item, position)
                "event_show_detail_rcmd_item" -> rcmdsView.listener?.onItemLongClick(item, position)
            }
        }
        false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecHotItemViewHolder {
        return RecHotItemViewHolder(context, rcmdsView).apply {
            setItemEventListener(itemEventListener)
            inflate()
        }
    }

    override fun onBindViewHolder(holder: RecHotItemViewHolder, position: Int) {
        // Binds the holder to the item at the same index as its adapter position.
        holder.refresh(rcmdsView.rcmds[position])
    }

    override fun getItemCount(): Int = rcmdsView.rcmds.size
}
