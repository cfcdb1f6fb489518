package com.netease.talnolor.common.util.coroutines

import com.netease.volley.Request
import kotlinx.coroutines.CancellableContinuation

/**
 * Cancels the request when the coroutine waiting for its answer is cancelled.
 */
fun Request<*>.bindCancellation(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation { cancel() }
}
