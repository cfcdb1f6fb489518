/*
 * Shows a promotion banner with a live countdown by inflating an XML view binding and pushing the
 * banner data and remaining time into its root view. An effect keyed to the banner recomputes the
 * time each second and calls the caller's refresher once it reaches zero.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.yanxuan.databinding.ViewGoodDetailPromotionBinding
import com.netease.talnolor.httptask.goods.ProcessBannerVO
import kotlinx.coroutines.delay

@Composable
fun PromotionBanner(
    goodsId: Long, type: Int,
    banner: ProcessBannerVO,
    refresher: () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Keyed by banner, so a new banner resets the countdown and also restarts the effect below.
    val countdown = remember(banner) { mutableStateOf(banner.remainingTime) }
    // Tick the countdown once a second; when it runs out, ask the caller to reload.
    LaunchedEffect(banner) {
        while (countdown.value > 0) {
            delay(1000)
            // The value is recomputed from the clock rather than decremented, so a late tick
            // cannot drift, and the value may drop below zero.
            countdown.value = banner.remainingTime
        }
        // Also runs at once if the banner arrives already expired.
        refresher()
    }
    AndroidViewBinding(ViewGoodDetailPromotionBinding::inflate, modifier = modifier) {
        root.updatePromotion(goodsId, type, banner, onClick)
        root.updateCountdown(countdown.value)
    }
}

/**
 * For example, with endTimeGap 5000, modelCreatedAt 10000 and an elapsedRealtime of 12000, the
 * result is 3000. elapsedRealtime ignores wall-clock changes.
 */
private val ProcessBannerVO.remainingTime
    get() = this.endTimeGap - (SystemClock.elapsedRealtime() - this.modelCreatedAt)
