/*
 * Banner listener that records each banner click with the item id and the clicked item's extras
 * and type.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.View
import ui.banner.BannerItem
import ui.banner.BannerListener
import app.tracking2.DetailEventTracker

class BannerClickHandler(private val itemId: Long) : BannerListener {

    /**
     * Returns true for every position.
     */
    override fun preAutoPager(position: Int) = true

    override fun onBannerItemClick(view: View, data: BannerItem) {
        DetailEventTracker.clickAdBanner(itemId, data.extras, data.itemType)
    }
}
