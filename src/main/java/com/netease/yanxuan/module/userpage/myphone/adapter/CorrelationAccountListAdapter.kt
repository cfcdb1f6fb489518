/*
 * Lists CorrelationUserVO accounts, treating position 0 as the current account and every later row
 * as an account that can be picked. onBindViewHolder styles each row through a view binding. It
 * sets the background, avatar, alias icon, truncated nickname, last-order line and level badges.
 * Position 0 shows the current-account marker instead of the change button and arrow. Taps on
 * later rows go to the OnAccountClickListener given to setClickListener.
 */
package com.netease.yanxuan.module.userpage.myphone.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import app.view.ext.loadAvatar
import app.view.ext.setTruncatedText
import com.netease.yanxuan.R
import com.netease.talnolor.common.kotlin.BaseRecyclerAdapter
import com.netease.yanxuan.databinding.AdapterCorrelationAccountLayoutBinding
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationUserVO

@StabilityInferred(parameters = 0)
class CorrelationAccountListAdapter(context: Context, list: MutableList<CorrelationUserVO>?) : BaseRecyclerAdapter<CorrelationUserVO?>(context, list) {
    private val avatarSize: Int = ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp)
    /**
     * Read only at tap time, so a listener set after binding still receives clicks; while it is
     * null, taps do nothing.
     */
    private var clickListener: OnAccountClickListener? = null

    fun setClickListener(clickListener: OnAccountClickListener?) {
        this.clickListener = clickListener
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_correlation_account_layout, parent, false)
        return CorrelationAccountViewHolder(root)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CorrelationAccountViewHolder) {
            val user: CorrelationUserVO? = items?.get(position)
            holder.binding.accountLayout.setBackground(if (position == 0) ResourceUtil.getDrawable2(R.drawable.shape_change_account_bg) else ResourceUtil.getDrawable2(R.drawable.shape_gray_fa_radius_8dp))
            holder.binding.avatar.loadAvatar(user?.avatar, avatarSize)
            holder.binding.typeTag.setImageResource(getAliasIcon(user?.aliasType))
            holder.binding.tvName.setTruncatedText(user?.nickName, 8)
            // A null or empty lastedOrderCreateTime shows a fixed placeholder; otherwise the time
            // is appended to a fixed label.
            holder.binding.tvLastOrderTime.setText(if (TextUtils.isEmpty(user?.lastedOrderCreateTime)) "暂无下单记录" else "最近下单：" + user?.lastedOrderCreateTime)
            holder.binding.change.setVisibility(if (position == 0) View.GONE else View.VISIBLE)
            holder.binding.arrow.setVisibility(if (position == 0) View.GONE else View.VISIBLE)
            holder.binding.tvCurrentAccount.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
            // proLevel 2 shows only memberHighLevelImage, 1 shows only memberLevelImage, and any
            // other value or null hides both.
            holder.binding.memberHighLevelImage.visibility = if (user?.proLevel == 2) View.VISIBLE else View.GONE
            holder.binding.memberLevelImage.visibility = if (user?.proLevel == 1) View.VISIBLE else View.GONE
            // Each bind attaches a new listener that replaces the one from the holder's previous
            // item, so the captured user matches this row.
            holder.binding.accountLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The first item is the current account and is not clickable
                    if (position == 0) {
                        return
                    }
                    if (clickListener != null) {
                        clickListener!!.click(user)
                    }
                }
            })
        }
    }

    // Maps an account alias type to its icon; 0 for unknown types
    fun getAliasIcon(aliasType: Int?): Int {
        if (aliasType == null) {
            return 0
        }
        // Six alias codes each map to a mipmap icon; any other code returns 0, the same as null.
        when (aliasType) {
            27 -> return R.mipmap.account_phone
            29 -> return R.mipmap.account_email
            16 -> return R.mipmap.account_wx
            11 -> return R.mipmap.account_qq
            24 -> return R.mipmap.account_qiye_email
            12 -> return R.mipmap.account_wb
            else -> return 0
        }
    }

    inner class CorrelationAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AdapterCorrelationAccountLayoutBinding

        init {
            // Binding is built once per holder from the inflated row, and each bind reuses it.
            binding = AdapterCorrelationAccountLayoutBinding.bind(itemView)
        }
    }

    /**
     * The user passed on a tap may be null if the list entry was null.
     */
    interface OnAccountClickListener {
        fun click(user: CorrelationUserVO?)
    }
}
