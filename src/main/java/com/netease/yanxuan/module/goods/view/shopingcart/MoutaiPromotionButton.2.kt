package com.netease.yanxuan.module.goods.view.shopingcart

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时
 * @param startTime 倒计时起始基准时间([SystemClock.elapsedRealtime])
 * @param totalMillis 总倒计时时长(ms)
 * @param scope 协程作用域
 * @param onTick 倒计时变化回调
 * @param onFinish 倒计时结束回调
 */
fun countdown(
    scope: CoroutineScope,
    startTime: Long,
    totalMillis: Long,
    onTick: ((Long) -> Unit)?,
    onFinish: () -> Unit
): Job {
    return scope.launchCountdown(startTime, totalMillis, onTick, onFinish)
}

/**
 * @see countdown
 */
fun CoroutineScope.launchCountdown(
    startTime: Long,
    totalMillis: Long,
    onTick: ((Long) -> Unit)? = null,
    onFinish: () -> Unit
): Job {
    return launch {
        while (true) {
            // Remaining time is recomputed from the clock on each pass rather than subtracted per
            // tick, so delay drift never builds up. For example, a total of 5000 with 1200 elapsed
            // gives 3800.
            val left = totalMillis - (SystemClock.elapsedRealtime() - startTime)
            // On the final pass onTick receives zero or a negative value, before onFinish.
            onTick?.invoke(left)
            if (left <= 0) {
                onFinish()
                break
            }
            delay(100L)
        }
    }
}
