/*
 * Prefetches an index request and a recommendation request, and hands each outcome to a listener
 * that may register before or after the response. Both requests report back to this object. The
 * task name picks which request's status to update, and the response goes either to its waiting
 * listener or into a cached result. refresh clears all state and starts both requests.
 */
package com.netease.talnolor.tangram.domain.repository.prefetch

import com.netease.hearttouch.hthttp.HttpCallback
import tac.TacIndexRequest
import tac.TacParams
import tac.TacRcmdRequest
import app.util.JsonUtil

object HomePagePrefetchHelper: HttpCallback {
    //default param list
    private val params: Map<String, Any> = emptyMap()

    //indexStatus for index request, prefetchStatus for recommend request
    private var indexStatus: FetchStatus = FetchStatus.READY
    private var prefetchStatus: FetchStatus = FetchStatus.READY

    private var indexListener: OnIndexReadyListener? = null
    private var prefetchListener: OnIndexReadyListener? = null

    private var indexResult: PrefetchResult? = null
    private var prefetchResult: PrefetchResult? = null

    //cleared once a prefetch listener is attached or the index request fails
    private var prefetchAllowed: Boolean = true

    /**
     * 将预拉数据的监听器设置进来
     */
    fun addPrefetchListener(listener: OnIndexReadyListener) {
        prefetchAllowed = false
        // READY means nothing has been requested since reset, so onReady is called at once. FLIGHT
        // keeps only the latest listener, replacing any earlier one. SUCCESS or ERROR replay the
        // cached result, which exists only if no listener received the response first.
        when(prefetchStatus) {
            FetchStatus.READY -> listener.onReady()
            FetchStatus.SUCCESS -> prefetchResult?.let { listener.onSuccess(it.code, it.taskName, it.data) }
            FetchStatus.ERROR -> prefetchResult?.let { listener.onError(it.code, it.taskName, it.errorCode, it.errorMsg) }
            FetchStatus.FLIGHT -> prefetchListener = listener
            else -> {}
        }
    }

    /**
     * 将index接口预拉的监听器设置进来
     */
    fun addIndexListener(listener: OnIndexReadyListener) {
        when(indexStatus) {
            FetchStatus.READY -> listener.onReady()
            FetchStatus.SUCCESS -> indexResult?.let { listener.onSuccess(it.code, it.taskName, it.data) }
            FetchStatus.ERROR -> indexResult?.let { listener.onError(it.code, it.taskName, it.errorCode, it.errorMsg) }
            FetchStatus.FLIGHT -> indexListener = listener
            else -> {}
        }
    }

    private fun requestPrefetch() {
        val rcmdRequest = TacRcmdRequest(params, "", 1, 1)
        rcmdRequest.query(this)
        prefetchStatus = FetchStatus.FLIGHT
    }

    /**
     * Reset comes first so that results and listeners from an earlier round are dropped before the
     * new requests go out.
     */
    fun refresh() {
        reset()
        requestIndex()
        requestPrefetch()
    }

    private fun requestIndex() {
        val tacParams = TacParams.Builder()
            .setKeys(ArrayList())
            .setRetainField(JsonUtil.toJsonSafe(params))
            .setSource(0)
            .setPersonalized(true)
            .setPersonalizedFactor(null)
            .build()
        val tacRequest = TacIndexRequest(tacParams)
        tacRequest.query(this)
        indexStatus = FetchStatus.FLIGHT
    }

    fun reset() {
        prefetchAllowed = true
        indexStatus = FetchStatus.READY
        prefetchStatus = FetchStatus.READY
        indexListener = null
        prefetchListener = null
        indexResult = null
        prefetchResult = null
    }

    fun isPrefetchAllowed() = prefetchAllowed

    /**
     * 错误情况分发
     */
    override fun onHttpErrorResponse(code: Int, httpTaskName: String, errorCode: Int, errorMsg: String) {
        // An index failure also disallows prefetching. Task names matching neither request class
        // are ignored.
        when(httpTaskName) {
            TacIndexRequest::class.java.name -> {
                prefetchAllowed = false
                indexStatus = FetchStatus.ERROR
                // The listener methods return Unit, so the elvis branch runs only when no listener
                // is attached, caching the error for a later addIndexListener.
                indexListener?.onError(code, httpTaskName, errorCode, errorMsg)?: run {
                    indexResult = PrefetchResult.Builder(code, httpTaskName).setErrorCode(errorCode).setErrorMsg(errorMsg).build()
                }
            }
            TacRcmdRequest::class.java.name -> {
                prefetchStatus = FetchStatus.ERROR
                prefetchListener?.onError(code, httpTaskName, errorCode, errorMsg)?: run {
                    prefetchResult = PrefetchResult.Builder(code, httpTaskName).setErrorCode(errorCode).setErrorMsg(errorMsg).build()
                }
            }
        }
    }

    /**
     * 成功情况分发
     */
    override fun onHttpSuccessResponse(code: Int, httpTaskName: String, result: Any) {
        when(httpTaskName) {
            TacIndexRequest::class.java.name -> {
                indexStatus = FetchStatus.SUCCESS
                indexListener?.onSuccess(code, httpTaskName, result)?: run {
                    indexResult = PrefetchResult.Builder(code, httpTaskName).setData(result).build()
                }
            }
            TacRcmdRequest::class.java.name -> {
                prefetchStatus = FetchStatus.SUCCESS
                prefetchListener?.onSuccess(code, httpTaskName, result)?: run {
                    prefetchResult = PrefetchResult.Builder(code, httpTaskName).setData(result).build()
                }
            }
        }
    }

    interface OnIndexReadyListener {
        fun onReady()
        fun onSuccess(code: Int, taskName: String, data: Any?)
        fun onError(code: Int, taskName: String, errorCode: Int, errorMsg: String?)
    }
    /**
     * FLIGHT marks a request that has been sent but has no response yet.
     */
    enum class FetchStatus {
        READY, SUCCESS, ERROR, FLIGHT
    }
}
