/*
 * Renders the title area of a red envelope card: the name, the merged price and unit text, the
 * background, a selected mark, up to two tags, an optional use button and an expiry line. refresh
 * stores the envelope and the countdown flag, then redraws everything. At most one CountDownTimer
 * keeps the expiry line current. It is cancelled on detach and rebuilt on attach from the stored
 * envelope and flag.
 */
package com.netease.yanxuan.module.pay.viewholder.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.imagepipeline.ImageLoader2
import app.util.ResourceUtil
import app.util3.CollectionUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemRedEnvelopeCommonTitleBinding
import com.netease.talnolor.httptask.orderpay.RedPacketTag
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView
import com.netease.yanxuan.module.userpage.redenvelope.view.MemberRedEnvelopeTagView
import text.StringUtils2
import router.SchemeRouter
import kotlin.jvm.internal.Ref
import app.ui.widget.TextAutoFitter

class RedEnvelopeTitleView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val binding = ItemRedEnvelopeCommonTitleBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Last envelope passed to refresh. The background-image callback compares it by identity, so a
     * bitmap that arrives after the view was bound to another envelope is dropped.
     */
    private var model: RedEnvelopeVO? = null

    /**
     * Every path that starts a timer first cancels and clears this one.
     */
    internal var countDownTimer: CountDownTimer? = null

    /**
     * Notified after the use button has routed to the envelope's scheme URL.
     */
    var onTitleClickListener: OnTitleClickListener? = null

    /**
     * Set by refresh and read again by onAttachedToWindow to rebuild the expiry line.
     */
    var redEnvelopeVO: RedEnvelopeVO? = null

    var showCountdown = false

    interface OnTitleClickListener {
        fun onClickUse(btnUse: View)
    }

    /**
     * Clamps negatives to zero and splits the rest into hours, minutes and seconds; hours are not
     * wrapped at 24. For example, 3723000 ms gives 01:02:03 and -5 ms gives 00:00:00.
     */
    private fun getCountdownTimeFormatString(countingTime: Long): String {
        val time = if (countingTime > 0) countingTime else 0L
        val hour = time / MILLIS_SECONDS_IN_HOUR
        val minute = time % MILLIS_SECONDS_IN_HOUR / MILLIS_SECONDS_IN_MINUTE
        val second = time % MILLIS_SECONDS_IN_MINUTE / MILLIS_SECONDS_IN_SECOND
        return StringUtils2.format("%02d:%02d:%02d", hour, minute, second)
    }

    internal fun updateCountdown(couponItemVO: RedEnvelopeVO) {
        // Each call recomputes the remaining time from the clock rather than from the timer, so
        // the text follows endTime even if ticks arrive late.
        val countdownTime = couponItemVO.endTime - System.currentTimeMillis()
        binding.tvTime.text = getCountdownTimeFormatString(countdownTime) + context.getString(R.string.red_envelope_expired_suffix)
    }

    private fun updateCountdownWhenRefresh() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        redEnvelopeVO?.let {
            val finishTime = Ref.LongRef()
            finishTime.element = it.endTime - System.currentTimeMillis()
            if (showCountdown) {
                // 86400000 ms = one day
                if (finishTime.element >= 86400000L) {
                    // Shows whole days plus leftover hours: 90061000 ms gives 1 day and 25 % 24 =
                    // 1 hour. This text is static and does not tick down.
                    val text = StringUtils2.format(ResourceUtil.getString2(R.string.red_coupon_expire_time_format), finishTime.element / 86400000, finishTime.element / MILLIS_SECONDS_IN_HOUR % 24) + context.getString(R.string.red_envelope_expired_suffix)
                    binding.tvTime.text = text
                } else {
                    // Under a day left, ticks once per second. A non-positive remaining time makes
                    // the timer finish at once, and updateCountdown then shows 00:00:00.
                    countDownTimer = object : CountDownTimer(finishTime.element, MILLIS_SECONDS_IN_SECOND.toLong()) {
                        override fun onTick(millisUntilFinished: Long) {
                            updateCountdown(it)
                        }

                        override fun onFinish() {
                            updateCountdown(it)
                        }
                    }
                    countDownTimer?.start()
                    // Draws the first value now instead of waiting for the first tick.
                    updateCountdown(it)
                }
            } else {
                // With countdown off, the envelope's timeDesc is shown as is and no timer runs.
                binding.tvTime.text = it.timeDesc
            }
        }
    }

    /**
     * Rebuilds the tag row from scratch. Tags with empty names are skipped, as are tags whose
     * style is not 1, 2 or 3 (a null style counts as 0). The loop stops once MAX_TAG_COUNT views
     * exist.
     */
    private fun updateTag(theCouponTagList: List<RedPacketTag>?, isEnable: Boolean) {
        binding.redEnvelopeTagContainer.removeAllViews()
        theCouponTagList?.let {
            if (!CollectionUtils.isEmpty(theCouponTagList)) {
                for (redPacketTag in theCouponTagList) {
                    if (TextUtils.isEmpty(redPacketTag.tagName)) {
                        continue
                    }
                    when {
                        // The limit is checked before adding, so skipped tags do not count toward
                        // it.
                        binding.redEnvelopeTagContainer.childCount >= MAX_TAG_COUNT -> break
                        redPacketTag.tagStyle ?: 0 == 1 -> binding.redEnvelopeTagContainer.addView(CommonCouponTagView.createBadge(context, redPacketTag.tagName, isEnable))
                        redPacketTag.tagStyle ?: 0 == 2 -> binding.redEnvelopeTagContainer.addView(CommonCouponTagView.createSolidBadge(context, redPacketTag.tagName, isEnable))
                        redPacketTag.tagStyle ?: 0 == 3 -> binding.redEnvelopeTagContainer.addView(MemberRedEnvelopeTagView.create(context, redPacketTag.tagName))
                    }
                }
            }
        }
        // The row is hidden when no tag qualified, including for a null or empty list.
        binding.redEnvelopeTagContainer.visibility = if (binding.redEnvelopeTagContainer.childCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown that onDetachedFromWindow cancelled, using the last refreshed
        // envelope.
        updateCountdownWhenRefresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps ticks from updating the view while it is detached.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun refresh(redEnvelopeVO: RedEnvelopeVO, showCountdown: Boolean, isEnable: Boolean, isNeedShowUse: Boolean) {
        model = redEnvelopeVO
        binding.tvDesc.text = redEnvelopeVO.name
        this.redEnvelopeVO = redEnvelopeVO
        this.showCountdown = showCountdown
        // Must come after the two assignments above, because it reads redEnvelopeVO and
        // showCountdown.
        updateCountdownWhenRefresh()
        //计算金额合并样式
        TextAutoFitter.setAutoFitText(redEnvelopeVO.price, context.getString(R.string.red_envelope_price_unit),
            binding.tvMoney, binding.tvMoneyUnit, ResourceUtil.getDimensionPixelSize2(R.dimen.cla_item_value_chinese_text_size).toFloat(),
            ResourceUtil.getDimensionPixelSize2(R.dimen.cla_item_value_unit_text_size).toFloat(),
            ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp).toFloat(), ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp).toFloat(),
            ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_value_container_max_width))
        // A remote background overrides the enabled and disabled local images. The bitmap is
        // applied through post, and only if no newer envelope was bound in the meantime.
        if (!redEnvelopeVO.backgroundPic.isNullOrEmpty()) {
            ImageLoader2.from(context).url(redEnvelopeVO.backgroundPic)
                    .requestBitmap { _, bitmap ->
                        binding.llRedEnvelopeContent.post {
                            if (model === redEnvelopeVO) binding.llRedEnvelopeContent.background = BitmapDrawable(context.resources, bitmap)
                        }
                    }
        } else if (isEnable) {
            binding.llRedEnvelopeContent.setBackgroundResource(R.mipmap.red_envelope_title_bg)
        } else {
            binding.llRedEnvelopeContent.setBackgroundResource(R.mipmap.order_redpacket_disabled_bg)
        }
        binding.btnUse.apply {
            visibility = if (isNeedShowUse) View.VISIBLE else View.GONE
            // The listener is replaced on every refresh, so it always routes to the current
            // envelope's schemeUrl.
            setOnClickListener {
                SchemeRouter.route(context, redEnvelopeVO.schemeUrl)
                onTitleClickListener?.onClickUse(this)
            }
        }
        binding.redEnvelopeSelected.visibility = if (redEnvelopeVO.isSelected) View.VISIBLE else View.GONE
        updateTag(redEnvelopeVO.tagList, isEnable)
    }

    companion object {
        private const val TAG = "RedEnvelopeTitleView"
        private const val MILLIS_SECONDS_IN_SECOND = 1000
        private const val MILLIS_SECONDS_IN_MINUTE = 60 * MILLIS_SECONDS_IN_SECOND
        private const val MILLIS_SECONDS_IN_HOUR = 60 * MILLIS_SECONDS_IN_MINUTE
        /**
         * Upper bound on the number of tag views in the tag row.
         */
        private const val MAX_TAG_COUNT = 2
    }
}
