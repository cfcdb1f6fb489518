/*
 * Turns callback-based HTTP requests into suspending calls. awaitRequest builds a request from a
 * RequestSpec and suspends until one of its callbacks fires, and invokeOnCancellation links
 * coroutine cancellation to request cancellation. suspendAndThrow hands an exception to the caller
 * only after a real suspension and a trip through the Default dispatcher.
 */
@file:JvmName("KotlinExtensions")

package com.netease.retrofit

import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.volley.Request
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import app.retrofit.request.RequestSpec

suspend inline fun <T> RequestSpec<T>.awaitRequest(parseEmpty: Boolean): T? {
    return suspendCancellableCoroutine { continuation ->
        val request = toRequest(object : HttpCallback {
            override fun onHttpSuccessResponse(statusCode: Int, msg: String, obj: Any?) {
                // Callbacks that arrive after the coroutine was cancelled or completed are
                // dropped, so this code resumes the continuation at most once.
                if (!continuation.isActive) {
                    return
                }
                // obj is handed over as the result, so a null obj resumes the caller with null.
                continuation.resume(obj as? T)
            }

            override fun onHttpErrorResponse(
                statusCode: Int,
                msg: String,
                biz_code: Int,
                biz_msg: String
            ) {
                if (!continuation.isActive) {
                    return
                }
                // The caller gets the business code and message in the exception, not the HTTP
                // status or msg.
                val expCode = HttpErrorException(biz_code, biz_msg)
                continuation.resumeWithException(expCode)
            }
        }, parseEmpty)

        // Registered once the request exists, so cancelling the waiting coroutine cancels this
        // request.
        request.invokeOnCancellation(continuation)
    }
}

// Cancels the request once the waiting coroutine is cancelled
fun Request<*>.invokeOnCancellation(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        try {
            // Any exception from cancel is swallowed, because this handler runs on the coroutine's
            // cancellation path.
            cancel()
        } catch (ignore: Exception) {
        }
    }
}

// Always suspends first, then resumes the caller with this exception from a dispatched task
suspend fun Exception.suspendAndThrow() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() sends the resume through the continuation's own dispatcher, so the
            // exception reaches the caller in its context rather than on the Default thread.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        })
        // This marker tells the runtime the coroutine is suspended; the dispatched task resumes it
        // later.
        COROUTINE_SUSPENDED
    }
}
