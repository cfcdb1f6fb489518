/*
 * Shows StopReasonVOS entries as rows, each with a title, a content text and an avatar, separated
 * by dividers. onCreateViewHolder inflates one layout per row, and ConflictUserInfoViewHolder
 * caches its four views. onBindViewHolder copies the entity's title, content and image into those
 * views. Divider visibility depends on the row's position against the current item count, so it is
 * recomputed on every bind.
 */
package com.netease.yanxuan.module.userpage.myphone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import app.view.ext.loadAvatar
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.talnolor.common.kotlin.BaseRecyclerAdapter
import com.netease.yanxuan.module.userpage.myphone.model.StopReasonVOS

@StabilityInferred(parameters = 0)
class ConflictFalseUserInfoAdapter(context: Context, list: MutableList<StopReasonVOS?>?) : BaseRecyclerAdapter<StopReasonVOS?>(context, list) {
    /**
     * Avatar pixel size comes from the 30dp dimension, resolved once per adapter.
     */
    private val avatarSize: Int = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conflict_false_user_info_layout, parent, false)
        return ConflictUserInfoViewHolder(root)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity: StopReasonVOS? = items?.get(position)
        val aliasViewHolder: ConflictUserInfoViewHolder = holder as ConflictUserInfoViewHolder
        aliasViewHolder.titleView.text = entity?.title
        aliasViewHolder.descView.text = entity?.content
        aliasViewHolder.avatarView.loadAvatar(entity?.image, avatarSize)
        // The divider is hidden under the last item
        if (position == items!!.count() - 1) {
            aliasViewHolder.dividerView.visibility = View.GONE
        } else {
            // VISIBLE must be set explicitly because RecyclerView reuses holders, and a holder
            // last bound as the final row would otherwise keep its divider hidden. For a list of
            // 3, positions 0 and 1 show the divider and position 2 hides it.
            aliasViewHolder.dividerView.visibility = View.VISIBLE
        }
    }

    inner class ConflictUserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tvTitle)
        val descView: TextView = itemView.findViewById<TextView>(R.id.tvDesc)
        val avatarView: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.avatar_img)
        /**
         * The divider's visibility is the only state that changes with position, so every bind
         * must set it.
         */
        val dividerView: View = itemView.findViewById<View>(R.id.view_divide)
    }
}
