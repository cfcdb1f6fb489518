/*
 * Binds AliasDetailVOS entries into RecyclerView rows that each show a nickname and an avatar.
 * onCreateViewHolder inflates one row layout and wraps it in ConflictAccountInfoViewHolder, which
 * looks up its two views once. onBindViewHolder then fills those views from the item at the given
 * position in the items list held by BaseRecyclerAdapter.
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
import com.netease.yanxuan.module.userpage.myphone.model.AliasDetailVOS

@StabilityInferred(parameters = 0)
class ConflictAccountInfoAdapter(context: Context, list: MutableList<AliasDetailVOS>?) : BaseRecyclerAdapter<AliasDetailVOS?>(context, list) {
    /**
     * Pixel size is resolved once from the 22dp dimension and reused for every loadAvatar call.
     */
    private val avatarSize: Int = ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conflict_account_info_item, parent, false)
        return ConflictAccountInfoViewHolder(root)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or entity is tolerated here: the safe calls pass null as both the nickname
        // and the image.
        val entity: AliasDetailVOS? = items?.get(position)
        val aliasViewHolder: ConflictAccountInfoViewHolder = holder as ConflictAccountInfoViewHolder
        aliasViewHolder.titleView.setText(entity?.nickName)
        aliasViewHolder.iconView.loadAvatar(entity?.image, avatarSize)
    }

    inner class ConflictAccountInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title)
        val iconView: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.icon)
    }
}
