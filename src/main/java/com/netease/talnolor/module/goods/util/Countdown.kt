/*
 * Runs a countdown in a coroutine launched in the receiver scope and returns its Job; each pass
 * recomputes the remaining time from the monotonic clock instead of adding up delays.
 */
package com.netease.talnolor.module.goods.util

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.countdown(
    startTime: Long,
    duration: Long,
    interval: Long = 100,
    onTick: ((Long) -> Unit)? = null,
    endAction: () -> Unit,
) = launch {
    while (true) {
        // For example, startTime 1000, duration 500 and a clock of 1200 leave 300; a late pass can
        // go negative, and onTick still gets that value before endAction.
        val time = duration - (SystemClock.elapsedRealtime() - startTime)
        onTick?.invoke(time)
        if (time <= 0) {
            endAction()
            break
        }
        delay(interval)
    }
}
