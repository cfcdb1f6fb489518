/*
 * Builds the clickable hint shown in an order list when orders may be missing, and records the
 * show and click events. bindLoginHint fills a TextView with one or two highlighted links, and
 * each link passes its event name, the TextView and the index to the given EventNotifier.
 */
package app.order

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import analytics.EventTracker
import app.util.ResourceUtil
import com.qiyukf.unicorn.R
import events.EventNotifier

object OrderLoginHint {

    /**
     * 为文本视图设置登录提示内容
     *
     * @param textView   目标 TextView
     * @param variant    为 0 时只显示“更换登录方式”，否则同时显示“查看全部”和“更换登录方式”
     * @param index      随点击事件一起回传给监听器
     * @param listener   事件监听器，用于监听跳转全部订单和切换账号事件
     */
    @JvmStatic
    fun bindLoginHint(textView: TextView, variant: Int, index: Int, listener: EventNotifier) {
        // The show event is tracked on every call to bindLoginHint.
        trackLoginShow()
        val spannable = SpannableStringBuilder()
        val highlightColor = ResourceUtil.getColor(R.color.yellow)
        val switchSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onEventNotify("switchAccount", textView, index)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = highlightColor
                ds.isUnderlineText = false
            }
        }
        if (variant == 0) {
            spannable.append("找不到订单？试试 更换登录方式")
            // Span offsets count characters: 9 to 15 covers the six characters of 更换登录方式, which
            // come after the eight-character prefix and a space, so any change to the text needs
            // these numbers recounted.
            spannable.setSpan(switchSpan, 9, 15, 34)
        } else {
            val allSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onEventNotify("jumpToAll", textView, index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor
                    ds.isUnderlineText = false
                }
            }
            spannable.append("找不到订单？试试 查看全部 或 更换登录方式")
            // In this text, 9 to 13 covers 查看全部 and 16 to 22 covers 更换登录方式, which skips the spaces
            // and 或 between them.
            spannable.setSpan(allSpan, 9, 13, 34)
            spannable.setSpan(switchSpan, 16, 22, 34)
        }
        textView.text = spannable
        // Without LinkMovementMethod the spans are drawn in color but do not receive clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isLongClickable = false
    }

    /**
     * 追踪登录点击事件
     */
    @JvmStatic
    fun trackLoginClick() {
        EventTracker.getInstance().trackSimple("click_orderlist_otherlogin", "orderlist")
    }

    /**
     * 追踪登录展示事件
     */
    fun trackLoginShow() {
        EventTracker.getInstance().trackSimple("show_orderlist_otherlogin", "orderlist")
    }
}
