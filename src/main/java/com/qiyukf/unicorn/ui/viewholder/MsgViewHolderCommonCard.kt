/*
 * Renders a chat message holding a common card: a title, an optional description, a column of
 * goods images, a progress timeline that can be collapsed and a row of action buttons. Each bind
 * removes and rebuilds the child views from the CommonCardInfo read out of the message's
 * CommonCardAttachment. The expanded state and the shown-once flag are stored on that model object
 * rather than in the holder, so they carry over when views are recycled. Tapping the expand toggle
 * flips that state and makes the adapter rebind. Taps on goods and buttons report a statistics
 * event and then open the target.
 */
package com.qiyukf.unicorn.ui.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.api.msg.UnicornMessage
import com.qiyukf.unicorn.api2.attachment.CommonCardAttachment
import com.qiyukf.unicorn.api2.model.CommonCardButton
import com.qiyukf.unicorn.api2.model.CommonCardImage
import com.qiyukf.unicorn.api2.model.CommonCardInfo
import com.qiyukf.unicorn.api2.model.CommonCardProgress
import com.qiyukf.unicorn.util.DisplayUtils
import com.qiyukf.unicorn.util.gone
import com.qiyukf.unicorn.util.visible
import com.qiyukf.unicorn.util.visibleOrGone
import com.qiyukf.unicorn.widget.GoodsView
import com.qiyukf.unicorn.widget.ProgressView

import app.util.ToastUtils

class MsgViewHolderCommonCard : MsgViewHolderBase() {

    /**
     * Assigned in inflateContentView; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardNameView: TextView
    private lateinit var cardButtonContainer: LinearLayout
    private lateinit var cardGoodsContainer: LinearLayout
    private lateinit var cardProgressContainer: LinearLayout
    private lateinit var cardDescView: TextView
    private lateinit var cardBottomDivider: View


    override fun getContentResId(): Int {
        return R.layout.ysf_item_common_card
    }

    override fun inflateContentView() {
        cardNameView = findViewById(R.id.card_name)
        cardButtonContainer = findViewById(R.id.card_button)
        cardGoodsContainer = findViewById(R.id.card_goods)
        cardProgressContainer = findViewById(R.id.card_progress)
        cardDescView = findViewById(R.id.card_desc)
        cardBottomDivider = findViewById(R.id.card_bottom_divider)
    }

    override fun bindContentView() {
        cardNameView.text = getCardInfo().name ?: ""
        cardDescView.text = getCardInfo().desc ?: ""
        cardDescView.visibleOrGone(!getCardInfo().desc.isNullOrBlank())

        bindGoods()
        bindProgress()
        bindButton()

        // isHasShown lives on the card model, so the show event fires once per card even though
        // the card is bound again after scrolling or after the adapter is notified.
        if (!getCardInfo().isHasShown){
            getCardInfo().isHasShown = true
            statisticListener?.onStatisticNotify("show_autohelp_commoncard",getSessionId(),getCardInfo().name ?: "")
        }
    }

    /**
     * The last goods view gets a dashed bottom line only when a description or a progress list
     * follows it as content below. With images but neither of those, the card ends on that image
     * without a line.
     */
    private fun bindGoods() {
        cardGoodsContainer.removeAllViews()
        getCardInfo().images?.forEachIndexed { index, item ->
            val goodsView = goodsView(item)
            cardGoodsContainer.addView(goodsView)
            if (index == getCardInfo().images?.lastIndex) {
                if (!getCardInfo().desc.isNullOrBlank()) {
                    goodsView.bottomDashLine.visible()
                } else if (!getCardInfo().progress.isNullOrEmpty()) {
                    goodsView.bottomDashLine.visible()
                } else {
                    goodsView.bottomDashLine.gone()
                }
            }
        }
    }

    /**
     * The first entry is drawn in red with no top line, as the head of the timeline. The return
     * below sits inside an inline lambda, so it leaves bindProgress itself. When collapsed, no
     * entries after the first are built.
     */
    private fun bindProgress() {
        cardProgressContainer.removeAllViews()
        getCardInfo().progress?.forEachIndexed { index, item ->
            val progressView = progressView(item)
            cardProgressContainer.addView(progressView)
            progressView.topDashLine.visible()
            progressView.bottomDashLine.visible()
            // 27dp of bottom padding leaves room under each entry. It drops to 0 on the entry that
            // carries the expand/collapse toggle.
            progressView.descView.setPadding(0, 0, getDp(13), getDp(27))
            if (index == 0) {
                progressView.descView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.yx_red
                    )
                )
                progressView.topDashLine.gone()
                if (getOpenProgress().not()) {
                    // The "展开详情" toggle with a 180° arrow appears only when there is something to
                    // expand. A single entry shows no toggle.
                    if ((getCardInfo().progress?.size ?: 0) > 1) {
                        progressView.openView.visible()
                        progressView.arrowView.visible()
                        progressView.arrowView.setRotation(180f)
                        progressView.openView.text = "展开详情"
                        progressView.descView.setPadding(0, 0, getDp(13), 0)
                    }
                }
            }
            // When collapsed, only the first progress entry is shown
            if (!getOpenProgress()) {
                return
            }
            if (index == getCardInfo().progress?.lastIndex) {
                // When expanded, the last entry loses its bottom line and carries the "收起" toggle
                // with an unrotated arrow. With one entry, lastIndex is 0, so this branch is
                // skipped.
                if (getCardInfo().progress?.lastIndex != 0) {
                    progressView.bottomDashLine.gone()
                    if (getOpenProgress()) {
                        progressView.openView.visible()
                        progressView.arrowView.visible()
                        progressView.arrowView.setRotation(0f)
                        progressView.openView.text = "收起"
                        progressView.descView.setPadding(0, 0, getDp(13), 0)
                    }
                }
            }
        }
    }

    private fun bindButton() {
        cardBottomDivider.visibleOrGone(!getCardInfo().buttons.isNullOrEmpty())

        if (getCardInfo().buttons.isNullOrEmpty()) {
            cardButtonContainer.gone()
            return
        } else {
            cardButtonContainer.visible()
        }
        cardButtonContainer.removeAllViews()
        // A button with a long name leaves room for fewer buttons
        val longNameButton = getCardInfo().buttons?.firstOrNull { (it.name?.length ?: 0) > 4 }
        val maxShowCount = if (longNameButton != null) 1 else 2
        getCardInfo().buttons?.forEachIndexed { index, button ->
            if (index > maxShowCount) {
                return
            }
            val buttonView = getButton(button)
            cardButtonContainer.addView(buttonView)

            // The cast only works after addView. getButton sets plain ViewGroup.LayoutParams, and
            // LinearLayout converts those into its own margin-capable params when the view is
            // added.
            val margin = buttonView.layoutParams as ViewGroup.MarginLayoutParams
            // The last shown button gets 15dp on the right and the others get 10dp. Example: 4
            // buttons with short names, so maxShowCount is 2: indices 0, 1 and 2 get 10, 10 and
            // 15dp, and index 3 is never added.
            val rightMargin = if (index == maxShowCount || index == getCardInfo().buttons?.lastIndex) {
                15
            } else {
                if (getCardInfo().buttons?.size == 1) {
                    15
                } else {
                    10
                }
            }
            margin.rightMargin = getDp(rightMargin)
            buttonView.layoutParams = margin
        }
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun showAvatar(): Boolean {
        return false
    }

    private fun getButton(button: CommonCardButton): TextView {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            getDp(32)
        )
        textView.minWidth = getDp(90)
        textView.gravity = Gravity.CENTER
        textView.setPadding(getDp(16), 0, getDp(16), 0)
        textView.background = ContextCompat.getDrawable(
            textView.context,
            R.drawable.ysf_bg_common_card_button
        )
        textView.text = button.name ?: ""
        // The statistics event is sent before the time check, so clicks on expired buttons are
        // still counted.
        textView.setOnClickListener {
            statisticListener?.onStatisticNotify("click_autohelp_commoncard",getSessionId(),getCardInfo().name ?: "",button.name ?: "")
            // A timeEnd of 0 means the button has no validity window. Otherwise the click goes
            // through only if the current time falls in the inclusive range timeStart to timeEnd;
            // outside it, a toast is shown and onEntryClick is skipped.
            if (button.timeEnd != 0L){
                val currentTime = System.currentTimeMillis()
                val isInDate = currentTime in button.timeStart..button.timeEnd
                if (!isInDate){
                    ToastUtils.showToast(R.string.ysf_operate_expired)
                    return@setOnClickListener
                }
            }
            onEntryClick(button.type, button.url, button.name, button.faqId)
        }
        return textView
    }

    private fun goodsView(goods: CommonCardImage): GoodsView {
        val goodsView = GoodsView(context)
        goodsView.bindData(goods)
        // The URL is opened only when the image has one, but the click statistic is sent either
        // way, using the goods name as its last argument.
        goodsView.setOnClickListener {
            val url = goods.url
            if (url != null) {
                options?.onMessageItemClickListener?.onURLClicked(goodsView.context, url)
            }
            statisticListener?.onStatisticNotify("click_autohelp_commoncard",getSessionId(),getCardInfo().name ?: "",goods.name ?: "")
        }
        return goodsView
    }

    private fun progressView(progress: CommonCardProgress): ProgressView {
        val progressView = ProgressView(context)
        progressView.bindData(progress)
        // The toggle and arrow start hidden on every entry. bindProgress reveals them only on the
        // entry that should carry them.
        progressView.openView.gone()
        progressView.arrowView.gone()
        // The expanded state is stored on the shared card model, and notifyDataSetChanged makes
        // bindProgress run again for every visible row.
        progressView.openView.setOnClickListener {
            setOpenProgress(getOpenProgress().not())
            adapter.notifyDataSetChanged()
        }
        return progressView
    }

    private fun getSessionId():String{
        val message = message as UnicornMessage
        val attachment = message.attachment as CommonCardAttachment
        return attachment.sessionId ?: ""
    }

    /**
     * Both accessors cast the bound message. Any message that is not a UnicornMessage with a
     * CommonCardAttachment throws ClassCastException here.
     */
    private fun getCardInfo(): CommonCardInfo {
        val message = message as UnicornMessage
        val attachment = message.attachment as CommonCardAttachment
        return attachment.commonCardInfo
    }

    /**
     * Turns a dp value into pixels for the current context; every size and margin in this holder
     * goes through it.
     */
    private fun getDp(number: Int): Int {
        return DisplayUtils.dipToPx(context, number)
    }

    private fun getOpenProgress(): Boolean {
        return getCardInfo().isOpenCard
    }

    private fun setOpenProgress(isOpen: Boolean) {
        getCardInfo().isOpenCard = isOpen
    }
}
