/*
 * Bridges the callback-based HTTP library to coroutines. awaitRequest suspends until the callback
 * it hands to the request-building block reports success or error, then resumes with the data or a
 * RequestException. If the coroutine is cancelled, it cancels the request. await and awaitArray
 * issue single-object and list queries through it. awaitResult and awaitArrayResult wrap those in
 * Result and rethrow cancellation.
 */
package com.netease.talnolor.http

import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.hthttp.HttpRequest
import com.netease.volley.Request
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import net.rentarex.HttpRequester

/**
 * Used for simplify the wrapping between callbacks and coroutines.
 */
suspend fun <T : Any> awaitRequest(
    block: (HttpCallback) -> Request<String>
): T {
    return suspendCancellableCoroutine { cont ->
        val request = block(object : HttpCallback {

            override fun onHttpErrorResponse(
                tag: Int, requestUrl: String?, errorCode: Int, errorMessage: String?
            ) {
                // The error code and message travel on the exception, so callers can branch on
                // them.
                cont.resumeWithException(RequestException(errorCode, errorMessage))
            }

            @Suppress("UNCHECKED_CAST")
            override fun onHttpSuccessResponse(
                tag: Int, requestUrl: String?, data: Any?
            ) {
                // T is erased here, so a wrong data type fails only where the caller uses the
                // value. A request without a model answers null: an await<Any> gets Unit.
                cont.resume((data ?: Unit) as T)
            }

        })

        // Registered after block returns, so the request handle already exists when a cancellation
        // arrives.
        cont.invokeOnCancellation {
            request.cancel()
        }
    }
}

suspend fun <T : Any> HttpRequest.await(jsonParser: HttpRequester? = null): T {
    return awaitRequest { query(it, jsonParser) }
}

suspend fun <T : Any> HttpRequest.awaitArray(jsonParser: HttpRequester?): List<T> {
    return awaitRequest { queryArray(it, jsonParser) }
}

suspend inline fun<reified T : Any> HttpRequest.awaitArrayResult(
    jsonParser: HttpRequester? = null
): Result<List<T>> {
    return try {
        Result.success(awaitArray(jsonParser))
    } catch (error: Throwable) {
        // Cancellation is rethrown rather than turned into a failure Result, so a cancelled scope
        // still stops at this call.
        if (error is CancellationException) {
            throw error
        }

        Result.failure(error)
    }
}

suspend inline fun<reified T : Any> HttpRequest.awaitResult(
    jsonParser: HttpRequester? = null
): Result<T> {
    return try {
        Result.success(await(jsonParser))
    } catch (error: Throwable) {
        if (error is CancellationException) {
            throw error
        }

        Result.failure(error)
    }
}
