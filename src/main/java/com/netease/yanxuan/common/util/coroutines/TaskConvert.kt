/*
 * Ties a Volley request to a coroutine continuation, so cancelling the coroutine cancels the
 * request.
 */
package com.netease.yanxuan.common.util.coroutines

import com.netease.volley.Request
import kotlinx.coroutines.CancellableContinuation

/**
 * 建立挂起函数和请求的取消绑定
 */
internal fun Request<*>.bindCancellation(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (e: Exception) {
        }
    }
}
