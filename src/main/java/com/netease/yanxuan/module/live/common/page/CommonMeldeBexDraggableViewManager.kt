/*
 * Sets up the shared draggable live float for general pages with a 65 dp width and edge margins on
 * all four sides. It also routes the base manager's click and live-id hooks to an optional
 * statistics listener. On release it frees the float's player.
 */
package com.netease.yanxuan.module.live.common.page

import android.content.Context
import android.view.ViewGroup
import app.view.ext.dpToPx
import com.netease.yanxuan.module.goods.view.crm.DraggableFloatView
import com.netease.yanxuan.module.live.common.MeldeBexDraggableViewManager

class CommonMeldeBexDraggableViewManager(mContext: Context, rootView: ViewGroup?) :
    MeldeBexDraggableViewManager(mContext, rootView) {

    /**
     * Null until setStatisticsListener is called.
     */
    private var statistics: StatisticsListener? = null

    interface StatisticsListener {

        fun clickStatistics()

        fun viewStatistics()

    }

    override fun configureController(
        crmBuilder: DraggableFloatView.FloatViewBuilder,
    ): DraggableFloatView.FloatViewBuilder {
        crmBuilder.setWidth(65.dpToPx())
            .setMinLeft(DraggableFloatView.edgeMargin)
            .setMinTop(DraggableFloatView.edgeMargin)
            .setMaxRight(DraggableFloatView.edgeMargin)
            .setMaxBottom(DraggableFloatView.edgeMargin)
        return crmBuilder
    }


    fun setStatisticsListener(meldeBexStatistics: StatisticsListener) {
        statistics = meldeBexStatistics
    }


    /**
     * Does nothing until setStatisticsListener has been called.
     */
    override fun onFloatClicked() {
        statistics?.clickStatistics()
    }

    override fun onRelease() {
        // Does nothing when there is no float view.
        floatView?.releasePlayer()
    }

    override fun onLiveIdChanged() {
        // Reports a view each time the live id changes, and does nothing if no listener is set.
        statistics?.viewStatistics()
    }

}
