/*
 * Bridges the HTTP callback to a suspended coroutine, resuming it with the result model or with
 * null.
 */
package com.netease.talnolor.module.activitydlg.others

import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel
import kotlinx.coroutines.CancellableContinuation

/**
 * 领取红包请求的回调，将结果交给挂起的协程，失败时返回 null
 */
class LuckyMoneyCallback(val continuation: CancellableContinuation<ActiveRedPacketResultModel?>) : HttpCallback {

    /**
     * Success with null data or data of another type also yields null.
     */
    override fun onHttpSuccessResponse(code: Int, message: String?, data: Any?) {
        if (data != null && data is ActiveRedPacketResultModel) {
            continuation.resumeWith(Result.success(data))
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }

    /**
     * Errors resume normally with null rather than an exception, so the awaiting coroutine simply
     * continues.
     */
    override fun onHttpErrorResponse(code: Int, message: String?, errorCode: Int, errorMessage: String?) {
        continuation.resumeWith(Result.success(null))
    }
}
