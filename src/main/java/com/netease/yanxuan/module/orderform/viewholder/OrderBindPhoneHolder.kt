/*
 * Shows a fixed prompt whose last four characters are a tappable link that sends a bindPhone event
 * to the listener. The span and the text are built lazily, once per holder, and reused on every
 * refresh. refresh ignores the item, so every bound row shows the same text.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import app.util.ResourceUtil

/**
 * 绑定手机号
 *
 */
@ViewHolderParams(params = OrderBindPhoneHolder.Params::class)
class OrderBindPhoneHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<Int?>(itemView, context, recyclerView) {

    private var tvOrderBindPhone: TextView? = null

    override fun inflate() {
        // Uses the same item_order_not_find_layout and tv_order_cannot_find view as
        // OrderNotFindViewHolder.
        tvOrderBindPhone = itemView.findViewById(R.id.tv_order_cannot_find)
    }

    private val clickSpan: ClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // bindingAdapterPosition is read at tap time, so the reported position stays
                // correct even after the adapter moves the row.
                listener.onEventNotify(BIND_PHONE, itemView, bindingAdapterPosition)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ResourceUtil.getColor(R.color.yellow)
                ds.isUnderlineText = false
            }
        }
    }

    private val bindPhoneContent: SpannedString by lazy {
        SpannableStringBuilder().apply {
            append("绑定手机号，登录更便捷 立即绑定")
            // The text is 16 characters long, so the range from 12 to 16 covers the final 立即绑定,
            // which follows the space at index 11.
            setSpan(clickSpan, 12, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }.let { SpannedString(it) }
    }

    override fun refresh(c: ItemModel<Int?>?) {
        tvOrderBindPhone?.let {
            it.text = bindPhoneContent
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // and the link would not respond.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.isLongClickable = false
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_order_not_find_layout
        }
    }

    companion object {
        const val BIND_PHONE = "bindPhone"
    }

}
