/*
 * Shows a draggable floating live window on the goods detail page when the item's live is
 * currently ongoing, and reports its exposure and clicks. renderUi keeps the latest DataModel and,
 * when the conditions hold, builds a CommonMeldeBexDraggableViewManager with this object as its
 * statistics listener. The statistics callbacks read their item and live ids from that stored
 * DataModel.
 */
package com.netease.yanxuan.module.goods.view.live

import android.content.Context
import app.tracking2.DetailEventTracker
import com.netease.talnolor.httptask.goods.ItemDetailLiveVO
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.model.DataObserver
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO
import com.netease.yanxuan.module.live.common.page.CommonMeldeBexDraggableViewManager
import live3.FloatingLiveWindow

/**
 * Passed as the window type to both the floating window and the event tracker.
 */
private const val LIVE_WINDOW_TYPE_RESOURCE_ITEM = 1

class MeldeBexWrapper(private val context: Context) : DataObserver, CommonMeldeBexDraggableViewManager.StatisticsListener {
    private var meldeBexManager: CommonMeldeBexDraggableViewManager? = null
    private var dataModel: DataModel? = null

    override fun renderUi(newData: DataModel?) {
        dataModel = newData
        val liveInfo = newData?.detailModel?.liveInfo
        val renderUi = if (liveInfo == null) {
            false
        } else {
            // Ongoing means there is no replay picture and no countdown left.
            liveInfo.replayPicUrl.isNullOrEmpty() && liveInfo.countdownTime <= 0
        }
        // Only a GoodsDetailActivity context is used, because its rootView hosts the floating
        // view. A render that does not qualify leaves any earlier manager in place.
        if (renderUi && liveInfo != null && context is GoodsDetailActivity) {
            meldeBexManager = CommonMeldeBexDraggableViewManager(context, context.rootView)
            meldeBexManager?.setStatisticsListener(this)
            meldeBexManager?.setLiveInfo(liveInfo.toCommonLiveInfo())
        }
    }

    override fun update(dataModel: DataModel, action: DataModel.Action) {
        when (action.type) {
            // Only action type 33 is handled; every other action is ignored.
            33 -> FloatingLiveWindow.getInstance()
                .showInRoom(LIVE_WINDOW_TYPE_RESOURCE_ITEM)
        }
    }

    fun isFloatShowing(): Boolean {
        // This is false until a manager exists and reports itself prepared.
        return meldeBexManager?.isPrepared == true
    }

    private fun ItemDetailLiveVO.toCommonLiveInfo(): CommonLiveInfoVO {
        val liveInfo = CommonLiveInfoVO()
        liveInfo.liveId = liveId
        liveInfo.picUrl = picUrl
        liveInfo.videoUrl = videoUrl
        liveInfo.schemeUrl = schemeUrl
        // forceShow is always set to true for this entry point.
        liveInfo.forceShow = true
        return liveInfo
    }

    override fun clickStatistics() {
        // Nothing is tracked if no DataModel has been rendered or it has no live info.
        dataModel?.run {
            val itemId = itemId
            detailModel?.liveInfo?.let {
                val liveId = it.liveId
                DetailEventTracker.clickLive(itemId, liveId, LIVE_WINDOW_TYPE_RESOURCE_ITEM)
            }
        }
    }

    override fun viewStatistics() {
        dataModel?.run {
            val itemId = itemId
            detailModel?.liveInfo?.let {
                val liveId = it.liveId
                DetailEventTracker.showLive(itemId, liveId, LIVE_WINDOW_TYPE_RESOURCE_ITEM)
            }
        }
    }
}
