package com.netease.yanxuan.module.live.common.page

import android.content.Context
import android.view.ViewGroup
import com.netease.yanxuan.module.goods.view.crm.CrmFloatWindow
import com.netease.yanxuan.module.live.common.MeldeBexDraggableViewManager
import y8.toPx

/**
 * Uses a fixed 65dp width, and statistics only go out through the optional StatisticsListener.
 */
class CommonMeldeBexDraggableViewManager(mContext: Context, rootView: ViewGroup?) :
    MeldeBexDraggableViewManager(mContext, rootView) {

    private var statistics: StatisticsListener? = null

    interface StatisticsListener {

        fun clickStatistics()

        fun viewStatistics()

    }

    override fun configureController(
        crmBuilder: CrmFloatWindow.CrmBuilder,
    ): CrmFloatWindow.CrmBuilder {
        crmBuilder.setWidth(65.toPx())
            .setLeft(CrmFloatWindow.margin)
            .setHeight(CrmFloatWindow.margin)
            .setTop(CrmFloatWindow.margin)
            .setRight(CrmFloatWindow.margin)
            .setBottom(CrmFloatWindow.margin)
        return crmBuilder
    }


    fun setStatistics(meldeBexStatistics: StatisticsListener) {
        statistics = meldeBexStatistics
    }


    /**
     * Does nothing until setStatistics has been called.
     */
    override fun onFloatClicked() {
        statistics?.clickStatistics()
    }

    /**
     * Only releases this float's player.
     */
    override fun onRelease() {
        val floatView = getFloatView()
        floatView?.releasePlayer()
    }

    /**
     * A view event is counted each time the bound live id changes.
     */
    override fun onLiveIdChanged() {
        statistics?.viewStatistics()
    }

}
