/*
 * Keeps the latest live-stream info and broadcasts it on the event bus. fetchLiveInfo sends a
 * LiveInfoRequest with this object as its callback. A success whose task name matches goes through
 * postMeldeBexEvent, which stores the result and posts a HomeLiveFloatEvent.
 */
package app.meldebex

import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.talnolor.httptask.home.meldebex.IndexLiveModel
import com.netease.yanxuan.module.home.livefloat.HomeLiveFloatEvent
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO
import live.LiveInfoRequest

object MeldeBexManager : HttpCallback {
    var currentLiveInfo: CommonLiveInfoVO? = null
    private var requested = false
    fun postMeldeBexEvent(response: Any?) {
        // Any response that is not an IndexLiveModel clears the stored info, and the event is
        // still posted, carrying null.
        currentLiveInfo = if (response is IndexLiveModel) {
            response.liveInfo
        } else {
            null
        }
        EventBusManager.getInstance().post(HomeLiveFloatEvent(currentLiveInfo))
    }
    fun isLiveNow(liveInfo: CommonLiveInfoVO?): Boolean {
        if (liveInfo == null) return false
        val now = System.currentTimeMillis()
        // Both ends are inclusive: with startTime 1000 and endTime 2000, a now of 2000 still
        // counts as live.
        return now in liveInfo.startTime..liveInfo.endTime
    }
    fun hasLiveEnded(liveInfo: CommonLiveInfoVO?): Boolean {
        if (liveInfo == null) return true
        val now = System.currentTimeMillis()
        return liveInfo.endTime < now
    }
    fun fetchLiveInfo() {
        // Only setRequested changes this flag, and while it is true no request is sent.
        if (requested) return
        LiveInfoRequest().query(this)
    }
    override fun onHttpErrorResponse(type: Int, httpTaskName: String, code: Int, errorMsg: String) {}
    override fun onHttpSuccessResponse(type: Int, httpTaskName: String, result: Any) {
        if (LiveInfoRequest::class.java.name == httpTaskName) {
            postMeldeBexEvent(result)
        }
    }
    fun setRequested(requested: Boolean) {
        MeldeBexManager.requested = requested
    }
}
