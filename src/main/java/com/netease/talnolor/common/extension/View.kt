/*
 * Visibility shortcuts for views, plus a suspend helper that waits for a delayed post on the view
 * to run.
 */
package com.netease.talnolor.common.extension

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun View.hide() {
    // GONE frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}


/**
 * 等待View的 post() 完成
 */
suspend fun View.waitForPost(
    delayMillis: Long
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        // 同一个 Runnable 实例，取消时才能从消息队列中移除
        val completeSignalRunnable = Runnable {
            continuation.resume(Unit)
        }
        postDelayed(
            completeSignalRunnable,
            delayMillis
        )
        // Cancelling removes the pending runnable, so it never resumes an already cancelled
        // continuation.
        continuation.invokeOnCancellation {
            removeCallbacks(completeSignalRunnable)
        }
    }
}
