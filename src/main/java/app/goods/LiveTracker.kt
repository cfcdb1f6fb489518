/*
 * Records a show event and a click event for the live entry on the mini goods detail page, both
 * tagged with the page name "minicommoditydetails".
 */
package app.goods

import analytics.EventTracker
import com.netease.talnolor.httptask.goods.ItemDetailLiveVO
import com.netease.yanxuan.module.goods.view.live.LiveEntryView

object LiveTracker : LiveEntryView.LiveEntryListener {
    override fun onShow(itemId: Long, live: ItemDetailLiveVO) {
        // Only `itemId` is sent as a parameter, so events for different lives on one item look the
        // same.
        EventTracker.getInstance().trackWithParams(
            "show_minicommoditydetails_live",
            "minicommoditydetails",
            mapOf(
                "itemId" to itemId
            )
        )
    }

    override fun onClick(itemId: Long, live: ItemDetailLiveVO) {
        EventTracker.getInstance().trackWithParams(
            "click_minicommoditydetails_live",
            "minicommoditydetails",
            mapOf(
                "itemId" to itemId
            )
        )
    }

}
