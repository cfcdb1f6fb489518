/*
 * Shows recommended goods in a three-column grid. Construction sets up the grid layout, 5dp item
 * spacing and the adapter; setRcmds then swaps the held item list and asks the adapter to redraw.
 */
package com.netease.yanxuan.module.goods.view.rcmd

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration
import com.netease.talnolor.httptask.category.CategoryItemVO

/**
 * 推荐的商品列表
 */
class RcmdsView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    interface OnRcmdItemListener {
        fun onItemClick(item: CategoryItemVO, position: Int)
        fun onItemLongClick(item: CategoryItemVO, position: Int)
    }

    internal val rcmds = mutableListOf<CategoryItemVO>()

    var listener: OnRcmdItemListener? = null

    init {
        layoutManager = GridLayoutManager(context, 3)
        // The column count of 3 here must match the GridLayoutManager span count above.
        addItemDecoration(GridLayoutItemDecoration(3, ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp), 0))
        adapter = RcmdsView1(context, this)
    }

    fun setRcmds(rcmds: List<CategoryItemVO>) {
        // Clearing and refilling keeps the same list object, so whatever holds the rcmds reference
        // sees the new items.
        this.rcmds.clear()
        this.rcmds.addAll(rcmds)
        adapter!!.notifyDataSetChanged()
    }
}
