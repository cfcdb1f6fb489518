/*
 * Renders a reach-floating-window object as a banner that can collapse into a floating icon,
 * choosing layout, click action and tracking by the object's type. render stores the object and
 * builds a helper whose two callbacks both swap the banner for the float view. It fills content
 * through bindGoodsInfo or bindImageInfo, then sets up either a fixed expiry date or a live
 * countdown. Show events go to SearchFundStatistics during render, and click events are sent from
 * listeners. The countdown job is kept in a field so that a repeated render cancels the earlier
 * one.
 */
package com.netease.yanxuan.module.floaticon.fund

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.makeInvisible
import com.netease.talnolor.common.extension.show
import com.netease.yanxuan.databinding.ViewFundBannerBinding
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import com.netease.talnolor.module.activitydlg.others.CRMFloatHelper
import com.netease.talnolor.module.goods.util.countdown
import app.imagepipeline.ImageLoader2
import kotlinx.coroutines.Job
import router.SchemeRouter
import app.util.DateUtils
import app.view.ext.dpToPx
import app.view.ext.getDrawableById

class FundBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewFundBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The hosting Context must be a LifecycleOwner, or this cast throws while the view is being
     * built; the countdown runs in this scope, so it is tied to that lifecycle.
     */
    private val lifecycleScope: LifecycleCoroutineScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Holds the running countdown so a later render can cancel it before starting another.
     */
    private var scheduledCountdownJob: Job? = null

    val fundBanner: ConstraintLayout = binding.fundBanner

    var reachFloatingWindowVO: ReachFloatingWindowVO? = null

    fun render(vo: ReachFloatingWindowVO) {
        reachFloatingWindowVO = vo
        // Both callbacks do the same thing: collapse the banner into the floating icon.
        val crmFloatHelper = CRMFloatHelper(context, vo, {
            showFloatView()
        }, {
            showFloatView()
        })
        when (vo.type) {
            0 -> {
                // Type 0 is an image-only banner; without an image URL there is nothing to show,
                // so the view hides itself.
                if (!vo.imageUrl.isNullOrEmpty()) {
                    // The params are assigned back rather than only mutated, so the new 8dp side
                    // margins and 80dp height take effect.
                    binding.bannerContent.layoutParams = (binding.bannerContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 8.dpToPx()
                        rightMargin = 8.dpToPx()
                        height = 80.dpToPx()
                    }
                    binding.bannerBackground.show()
                    ImageLoader2.get(context).load(vo.imageUrl.orEmpty()).into(binding.bannerBackground)
                    binding.fundGet.hide()

                    // The listener covers the whole view; with no scheme URL a tap does nothing
                    // and no click is tracked.
                    setOnClickListener {
                        if (!vo.schemeUrl.isNullOrEmpty()) {
                            SchemeRouter.open(context, vo.schemeUrl)
                            hide()
                            //页面拉起埋点
                            SearchFundStatistics.clickFundGet(vo)
                        }
                    }

                    //页面展现埋点
                    SearchFundStatistics.showFundGet(vo)
                } else {
                    hide()
                }
            }

            1,  //crm主按钮
            -> {
                binding.bannerContent.background = R.drawable.bg_fund_banner.getDrawableById()
                binding.fundGet.show()
                bindGoodsInfo(vo)

                binding.fundGet.setOnClickListener {
                    // 调用激活接口
                    crmFloatHelper.activate()
                    //激活按钮拉起埋点
                    SearchFundStatistics.clickFundGet(vo)
                }

                //激活按钮展现埋点
                SearchFundStatistics.showFundGet(vo)
            }

            // Same layout as type 1, but the button claims money through the helper instead of
            // activating.
            2 -> {
                binding.bannerContent.background = R.drawable.bg_fund_banner.getDrawableById()
                binding.fundGet.show()
                bindGoodsInfo(vo)

                binding.fundGet.setOnClickListener {
                    crmFloatHelper.getLuckyMoney()
                    //领钱按钮拉起埋点
                    SearchFundStatistics.clickFundGet(vo)
                }
                //领钱按钮展现埋点
                SearchFundStatistics.showFundGet(vo)
            }

            3,  //crm推品
            -> {
                binding.bannerContent.background = R.drawable.bg_fund_banner_normal.getDrawableById()
                binding.fundGet.hide()

                // Asset type 3 shows a picture and makes the price invisible while keeping its
                // space; every other asset type shows the text price.
                if (vo.assetInfo.assetType == 3) {
                    bindImageInfo(vo)
                } else {
                    bindGoodsInfo(vo)
                }

                setOnClickListener {
                    if (!vo.schemeUrl.isNullOrEmpty()) {
                        SchemeRouter.open(context, vo.schemeUrl)
                        hide()
                        //推品拉起埋点
                        SearchFundStatistics.clickFundTrans(vo)
                    }
                }
                //推品展现埋点
                SearchFundStatistics.showFundTrans(vo)
            }

            else -> {
                hide()
            }
        }

        // Type 0 banners skip the expiry display even when an end time exists.
        val validEndTime = vo.assetInfo?.validEndTime
        if (validEndTime !== null && vo.type != 0) {
            var initialDelay = SystemClock.elapsedRealtime()
            // Remaining time in milliseconds, clamped to 0 so that an end time already passed
            // never gives a negative duration.
            val difference = (validEndTime - System.currentTimeMillis()).coerceAtLeast(0)
            // Both expiry widgets start hidden, so only the branch chosen below becomes visible.
            binding.bannerEndTime.hide()
            binding.bannerCountdown.root.hide()
            // 24小时
            if (difference > 24 * 60 * 60 * 1000) {
                // More than 86,400,000 ms left shows a static date and a "before this day" label
                // instead of a ticking clock.
                binding.bannerEndTime.show()
                binding.bannerEndTime.text = "有效期至 " + DateUtils.formatDate(validEndTime)
                binding.floatCountdown.text = DateUtils.formatMonthDay(validEndTime) + "前可用"
            } else {
                binding.bannerCountdown.root.show()
                binding.bannerCountdown.preTips.text = "距离过期"
                scheduledCountdownJob?.cancel()
                // The tick value is read as remaining milliseconds: 3,725,000 gives 3725 s, shown
                // as 01:02:05 on both the banner and the float icon. Hours are not wrapped, which
                // suits the range under 24 hours. When the countdown ends, the view hides.
                scheduledCountdownJob = lifecycleScope.countdown(initialDelay,
                    difference,
                    onTick = {
                        val tmpSecond: Long = it / 1000
                        val second: String = padTimeField(tmpSecond % 60)
                        val minute: String = padTimeField((tmpSecond / 60) % 60)
                        val hour: String = padTimeField(tmpSecond / 60 / 60)

                        binding.bannerCountdown.second.text = second
                        binding.bannerCountdown.minute.text = minute
                        binding.bannerCountdown.hour.text = hour

                        //刷新浮icon的倒计时文案
                        binding.floatCountdown.text = "$hour:$minute:$second 后失效"
                    },
                    endAction = {
                        hide()
                    })
            }
        }

        // Closing either the banner or the floating icon hides the whole view, not just that part.
        binding.bannerClose.setOnClickListener {
            hide()
        }

        binding.floatClose.setOnClickListener {
            hide()
        }
    }

    /**
     * Zero-pads to two digits: 7 becomes "07", while 10 stays "10".
     */
    private fun padTimeField(time: Long) = if (time >= 10) time.toString() else "0$time"

    /**
     * Shows the price text on the banner and the coupon block on the float icon, hiding the image
     * counterparts; bindImageInfo does the mirror image of this.
     */
    fun bindGoodsInfo(vo: ReachFloatingWindowVO) {
        binding.bannerPrice.show()
        binding.bannerImage.hide()
        binding.bannerPrice.text = vo.assetInfo.price.orEmpty()
        binding.bannerTitle.text = vo.assetInfo.title.orEmpty() + " " + vo.assetInfo.subTitle.orEmpty()

        binding.floatCoupon.show()
        binding.floatGoods.hide()
        binding.floatCouponTitle.text = vo.assetInfo.miniTitle.orEmpty()
        binding.floatCouponPrice.text = vo.assetInfo.price.orEmpty()
    }

    fun bindImageInfo(vo: ReachFloatingWindowVO) {
        binding.bannerPrice.makeInvisible()
        binding.bannerImage.show()
        ImageLoader2.get(context).load(vo.assetInfo.picUrl.orEmpty()).into(binding.bannerImage)
        binding.bannerTitle.text = vo.assetInfo.title.orEmpty() + " " + vo.assetInfo.subTitle.orEmpty()

        binding.floatCoupon.hide()
        binding.floatGoods.show()
        binding.floatImageTitle.text = vo.assetInfo.miniTitle.orEmpty()
        ImageLoader2.get(context).load(vo.assetInfo.picUrl.orEmpty()).into(binding.floatImage)
    }

    /**
     * Swaps visibility inside this view only; the view itself stays shown.
     */
    private fun showFloatView() {
        binding.fundBanner.hide()
        binding.fundFloat.show()
    }
}
