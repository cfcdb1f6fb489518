/*
 * Shows one request-human button for a chat message whose attachment is a ButtonAttachment of type
 * TYPE_HUMAN_STAFF. bindContentView rebuilds the button on every bind and styles it from
 * enableTime, which checks that the current time lies between timeEffective and timeEnd. A click
 * requests a human while that window is open; otherwise it shows an expiry toast. Both showing and
 * clicking the button report statistic events carrying the session id and timeEffective.
 */
package com.qiyukf.unicorn.ui.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ToastUtils
import com.qiyukf.basesdk.utils.system.ScreenUtils.dp2px
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.UnicornImpl
import com.qiyukf.unicorn.api.OnStatisticListener
import com.qiyukf.unicorn.api.msg.UnicornMessage
import com.qiyukf.unicorn.api2.attachment.ButtonAttachment
import com.qiyukf.unicorn.api2.session.SessionHelper

class MsgViewHolderButton : MsgViewHolderBase() {

    private lateinit var buttonViewContainer: LinearLayout

    override fun getContentResId(): Int {
        return R.layout.ysf_item_button_message
    }

    override fun inflateContentView() {
        buttonViewContainer = findViewById(R.id.ysf_button_container)
    }

    override fun bindContentView() {
        // Clears the container before returning, so other types show no button.
        if (buttonInfo.type != ButtonAttachment.TYPE_HUMAN_STAFF) {
            buttonViewContainer.removeAllViews()
            return
        }

        // Sent on every bind of a human-staff message, so scrolling back and rebinding reports it
        // again.
        onStatisticListener?.onStatisticNotify(
            "show_customerservice",
            buttonInfo.sessionId,
            buttonInfo.timeEffective
        )
        val button = TextView(context).apply {
            setPadding(dp2px(15f), dp2px(6f), dp2px(15f), dp2px(6f))
            text = context.getText(R.string.ysf_request_human)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            compoundDrawablePadding = dp2px(6f)
            // Keeps the enabled state from build time so that a later click can tell whether it
            // has since changed.
            tag = enableTime()
            if (enableTime()){
                setBackgroundResource(R.drawable.ysf_request_human_staff_white_bg)
                setTextColor(context.getColor(R.color.yx_new_red))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.customer_service_ic,0,0,0)

            }else{
                setBackgroundResource(R.drawable.ysf_request_human_staff_grey_bg)
                setTextColor(context.getColor(R.color.ysf_white_80FFFFFF))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.customer_service_not_clickable_ic,0,0,0)
            }
            setOnClickListener {
                adapter.eventListener?.hideTopCard()
                if (enableTime()){
                    SessionHelper.requestHuman()
                }else{
                    ToastUtils.showToast(R.string.ysf_operate_expired)
                    // Refreshes the list only when the stored state differs from the current one.
                    // For example, a button built enabled whose timeEnd has since passed gets
                    // redrawn with the grey style.
                    if ((tag as? Boolean) != enableTime()) adapter?.notifyDataSetChanged()
                }
                // Saves the current state, so a second click after expiry shows the toast without
                // another refresh.
                tag = enableTime()
                onStatisticListener?.onStatisticNotify(
                    "click_customerservice",
                    buttonInfo.sessionId,
                    buttonInfo.timeEffective
                )
            }
        }
        // Drops the button left from the previous bind, so a recycled holder shows exactly one.
        buttonViewContainer.removeAllViews()
        buttonViewContainer.addView(button)
        // Layout params exist only after addView, so sizing follows it. The left margin is the
        // avatar width plus the bubble's horizontal margin plus 6dp.
        button.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).width = dp2px(137f)
            this.height = dp2px(32f)
            leftMargin =
                getDimension(R.dimen.ysf_avatar_size) + getDimension(R.dimen.ysf_bubble_head_margin_horizontal) + dp2px(
                    6f)
        }
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun showAvatar(): Boolean {
        return false
    }

    /**
     * Both ends are inclusive. With timeEffective 1000 and timeEnd 2000, the times 1000 and 2000
     * count as enabled, but 2001 does not.
     */
    private fun enableTime(): Boolean {
        val availableTime = buttonInfo.timeEffective
        val validTime = buttonInfo.timeEnd
        val currentTime = System.currentTimeMillis()
        return availableTime <= currentTime && currentTime <= validTime
    }
    /**
     * Recomputed on every read and needs the bound message's attachment to be a ButtonAttachment,
     * or the cast throws.
     */
    private val buttonInfo: ButtonAttachment
        get() = (message as UnicornMessage).attachment as ButtonAttachment

    private fun getDimension(resId: Int): Int {
        return context.resources.getDimension(resId).toInt()
    }

    /**
     * Null when the options hold no listener, and then every notify call through it is skipped.
     */
    private val onStatisticListener: OnStatisticListener?
        get() = UnicornImpl.getOptions()?.onStatisticListener
}
