/*
 * Feeds a RecyclerView with GoodsDetailState entries, one GoodsMiniDetailView per row. The row
 * layout's root must be that view type, or the cast in onCreateViewHolder fails. Each bind passes
 * the row its state and the adapter's shared action listener.
 */
package com.netease.yanxuan.module.goods.mini

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import app.goods.GoodsDetailState

class GoodsMiniDetailAdapter(val listener:GoodsMiniDetailView.ActionListener) : RecyclerView.Adapter<GoodsMiniDetailAdapter.VH>() {

    class VH(val view: GoodsMiniDetailView) : RecyclerView.ViewHolder(view)

    var items: List<GoodsDetailState> = emptyList()


    override fun onBindViewHolder(holder: VH, position: Int) {
        with(holder.view){
            bindViewModel(items[position])
            // Set on every bind, so a recycled row always carries this adapter's listener.
            this.listener = this@GoodsMiniDetailAdapter.listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_mini_good_detail, parent, false) as GoodsMiniDetailView
        return VH(view)
    }

    override fun getItemCount(): Int = items.size


}
