/*
 * Shows the live-stream entry on the product detail page in one of three states: a countdown for
 * an upcoming live, an animated badge for an ongoing one, or a replay picture. renderUi stores the
 * item id and live info from the DataModel, registers or unregisters a CountDownManager listener,
 * and calls refreshView. Each countdown tick shortens the stored countdown and refreshes the view
 * until the countdown reaches zero. Clicks report through the statistics listener and open the
 * live's scheme URL. The ongoing badge stays hidden while the attached MeldeBexWrapper reports its
 * floating window as prepared.
 */
package com.netease.yanxuan.module.goods.view.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.imagepipeline.ImageLoader2
import app.util.CountDownManager
import app.view.ext.dpToPx
import com.facebook.drawee.backends.pipeline.Fresco
import com.netease.yanxuan.databinding.ViewDetailLiveEntryBinding
import com.netease.talnolor.httptask.goods.ItemDetailLiveVO
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.model.DataObserver
import router.SchemeRouter
import java.util.concurrent.TimeUnit

// 商品详情页直播入口
class LiveEntryView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), DataObserver {
    /**
     * Bound in onFinishInflate, so renderUi and refreshView must not run before inflation
     * finishes.
     */
    private lateinit var binding: ViewDetailLiveEntryBinding
    private var itemId: Long = 0
    private var currentLive: ItemDetailLiveVO? = null
    var statistics: LiveEntryListener? = null
    /**
     * Consulted only in refreshView to decide whether the ongoing badge is hidden.
     */
    var meldeBexWrapper: MeldeBexWrapper? = null

    private val countdownListener: CountDownManager.CountDownListener = object : CountDownManager.CountDownListener {
        override fun onIntercept(duration: Long) {
            currentLive?.apply {
                // Every tick subtracts a fixed 1000 ms from the shared live object, whatever
                // duration is passed in.
                countdownTime -= 1000
                if (countdownTime <= 0) {
                    // Once the countdown is used up the listener removes itself, and the next
                    // refresh switches the view to the ongoing state.
                    CountDownManager.unregister(this@LiveEntryView.countdownListener)
                }
            }
            refreshView()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewDetailLiveEntryBinding.bind(this)
        setOnClickListener(::onEntryClicked)
    }

    override fun renderUi(dataModel: DataModel) {
        itemId = dataModel.itemId
        currentLive = dataModel.detailModel?.liveInfo
        // The elvis operator binds tighter than '>', so a missing live counts as 0 and unregisters
        // the listener. The check against isRegistered avoids registering the listener twice on
        // repeated renders.
        if (currentLive?.countdownTime ?: 0L > 0) {
            if (!CountDownManager.isRegistered(countdownListener)) {
                CountDownManager.register(countdownListener)
            }
        } else {
            CountDownManager.unregister(countdownListener)
        }
        refreshView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEntryClicked(view: View) {
        // Nothing happens on a click when there is no live info.
        currentLive?.let {
            statistics?.onClick(itemId, it)
            SchemeRouter.open(context, it.schemeUrl)
        }
    }

    private fun isLiveIconVisible(): Boolean {
        return binding.upcomingLive.visibility == VISIBLE || binding.ongoingLive.visibility == VISIBLE || binding.explainLiveIcon.visibility == VISIBLE
    }

    private fun refreshView() {
        // With no live info the whole entry is hidden, and the exposure report below is skipped.
        val currentLive = currentLive ?: run {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // replay
        if (currentLive.replayPicUrl.isNullOrEmpty()) {
            binding.explainLiveIcon.visibility = GONE

            // upcoming
            val isUpcoming = currentLive.countdownTime > 0L
            binding.upcomingLive.visibility = if (isUpcoming) VISIBLE else GONE
            // ongoing
            binding.ongoingLive.visibility = if (meldeBexWrapper?.isFloatShowing() == true || isUpcoming) GONE else VISIBLE
            // 直播icon设置
            binding.ongoingLiveIcon.controller = Fresco.newDraweeControllerBuilder()
                .setUri("asset:///live.gif")
                .setAutoPlayAnimations(true)
                .build()
            if (isUpcoming) {
                // Example: 3,723,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3723 − 3600 − 120 =
                // 3 seconds, shown as 01:02:03. Hours are not capped, so 100 or more hours show
                // three digits.
                val hours = TimeUnit.MILLISECONDS.toHours(currentLive.countdownTime)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(currentLive.countdownTime) - TimeUnit.HOURS.toMinutes(hours)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(currentLive.countdownTime) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(
                        minutes
                    )
                binding.upcomingLiveCountdownHour.text = String.format("%02d", hours)
                binding.upcomingLiveCountdownMinute.text = String.format("%02d", minutes)
                binding.upcomingLiveCountdownSecond.text = String.format("%02d", seconds)
            }
        } else {
            // replay
            binding.upcomingLive.visibility = GONE
            binding.ongoingLive.visibility = GONE
            binding.explainLiveIcon.visibility = VISIBLE
            ImageLoader2.with(context)
                .resize(50.dpToPx(), 60.dpToPx())
                .load(currentLive.replayPicUrl)
                .into(binding.explainLiveIcon)
        }

        // exposure
        if (!currentLive.shouldIgnoreShow() && isLiveIconVisible()) {
            statistics?.onShow(itemId, currentLive)
            currentLive.markShowInvoked()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the CountDownManager from ticking this view after it leaves the window. A later
        // renderUi registers the listener again if a countdown remains.
        CountDownManager.unregister(countdownListener)
    }

    /**
     * Action updates are ignored; only renderUi changes this view.
     */
    override fun update(dataModel: DataModel, action: DataModel.Action) {}

    /**
     * Receives exposure and click events together with the current item id and live info.
     */
    interface LiveEntryListener {
        fun onShow(itemId: Long, liveInfo: ItemDetailLiveVO)
        fun onClick(itemId: Long, liveInfo: ItemDetailLiveVO)
    }
}
