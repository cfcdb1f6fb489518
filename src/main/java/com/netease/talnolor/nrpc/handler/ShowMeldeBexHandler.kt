/*
 * Shows a draggable view for info sent by the web page and reports its clicks and views. handle
 * parses the payload into CommonLiveInfoVO and stores it. If the bridge's activity is a
 * YXRefreshBrateRelActivity, it creates the view manager once, registers itself as the statistics
 * listener and passes the info on. The listener callbacks build event names from pageName and send
 * liveId and itemId through EventTracker.
 */
package com.netease.talnolor.nrpc.handler

import analytics.EventTracker
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO
import com.netease.yanxuan.module.live.common.page.CommonMeldeBexDraggableViewManager
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge
import sdk.common.JsonUtils

class ShowMeldeBexHandler(dispatcher: DefaultNativeBridge) :
        NativeBridgeHandler(dispatcher), CommonMeldeBexDraggableViewManager.StatisticsListener {

    /**
     * Created on the first matching handle call and reused afterwards, so later payloads only
     * update its info.
     */
    private lateinit var meldeBexDraggableViewManager: CommonMeldeBexDraggableViewManager

    /**
     * Holds the most recent payload, and both statistics callbacks read it.
     */
    var liveInfoVO: CommonLiveInfoVO? = null
    var activity: YXRefreshBrateRelActivity? = null

    @Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        val data = message.data ?: return
        val liveInfo = JsonUtils.parseObject(data, CommonLiveInfoVO::class.java) ?: return
        liveInfoVO = liveInfo
        if (mDispatcher?.activity is YXRefreshBrateRelActivity) {
            activity = mDispatcher?.activity as YXRefreshBrateRelActivity
            if (!::meldeBexDraggableViewManager.isInitialized) {
                meldeBexDraggableViewManager = CommonMeldeBexDraggableViewManager(activity!!, activity?.rootView)
            }
            meldeBexDraggableViewManager.setStatisticsListener(this)
            meldeBexDraggableViewManager.setLiveInfo(liveInfo)
        }
    }

    enum class Action {
        CLICK, VIEW
    }

    /**
     * For example, pageName "home" gives "click_home_meldebex" for CLICK and "show_home_meldebex"
     * for VIEW.
     */
    private fun statisticsInfo(pageName: String?, action: Action): MeldeBexStatistics {
        val eventName = when (action) {
            Action.CLICK -> "click_${pageName}_meldebex"
            Action.VIEW -> "show_${pageName}_meldebex"
        }
        return MeldeBexStatistics(eventName, pageName)
    }

    private fun statisticsMap() = mapOf("id" to liveInfoVO?.liveId, "itemId" to liveInfoVO?.itemId)

    override fun clickStatistics() {
        val (eventName, pageName) = statisticsInfo(liveInfoVO?.pageName, Action.CLICK)
        // Nothing is tracked while pageName is null, which includes the time before any info
        // arrives.
        if (pageName != null) {
            EventTracker.getInstance().trackClick(eventName, pageName, statisticsMap())
        }
    }

    override fun viewStatistics() {
        val (eventName, pageName) = statisticsInfo(liveInfoVO?.pageName, Action.VIEW)
        if (pageName != null) {
            EventTracker.getInstance().trackShow(eventName, pageName, statisticsMap())
        }
    }

    data class MeldeBexStatistics(val eventName: String?, val pageName: String?)
}
