/*
 * Renders FundInfoVOS name/value pairs as rows, and gives the final adapter position a different
 * layout that takes no data. getItemViewType marks the last position with extraViewType.
 * onCreateViewHolder picks the layout and holder class from that type. onBindViewHolder dispatches
 * on the holder class and fills title and description only for normal rows.
 */
package com.netease.yanxuan.module.userpage.myphone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.talnolor.common.kotlin.BaseRecyclerAdapter
import com.netease.yanxuan.module.userpage.myphone.model.FundInfoVOS

@StabilityInferred(parameters = 0)
class ConflictUserInfoAdapter(context: Context, list: MutableList<FundInfoVOS>?) : BaseRecyclerAdapter<FundInfoVOS?>(context, list) {
    /**
     * Only extraViewType (1) is compared in onCreateViewHolder, so setting this var to 1 would
     * make every row inflate the extra layout.
     */
    var normalViewType: Int = 0
        get() = field
    val extraViewType: Int = 1
        get() = field

    // The last position uses the extra layout
    override fun getItemViewType(position: Int): Int {
        // If getItemCount returns 4, position 3 gets extraViewType and positions 0 to 2 get
        // normalViewType. With a single item, the only row is the extra one.
        return if (position + 1 == getItemCount()) extraViewType else this.normalViewType
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than extraViewType gets the normal layout.
        if (extraViewType != viewType) {
            val root: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conflict_user_info_layout, parent, false)
            return ConflictUserInfoViewHolder(root)
        }
        val root: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conflict_user_info_extra_layout, parent, false)
        return ConflictUserInfoExtraViewHolder(root)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The extra row reads nothing from items, so the entity at the last position is never
        // displayed.
        if (holder is ConflictUserInfoExtraViewHolder) {
            return
        }
        if (holder is ConflictUserInfoViewHolder) {
            val entity: FundInfoVOS? = items?.get(position)
            val aliasViewHolder: ConflictUserInfoViewHolder = holder
            aliasViewHolder.titleView.setText(entity?.name)
            aliasViewHolder.descView.setText(entity?.value)
        }
    }

    inner class ConflictUserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tvTitle)
        val descView: TextView = itemView.findViewById<TextView>(R.id.tvDesc)
    }

    inner class ConflictUserInfoExtraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
