/*
 * Stateless singleton that forwards live-entry show and click callbacks to DetailEventTracker.
 * Each call passes the item id, the live id and a type code, chosen by whether the live data has a
 * replay picture.
 */
package com.netease.yanxuan.module.goods.activity

import app.tracking2.DetailEventTracker
import com.netease.talnolor.httptask.goods.ItemDetailLiveVO
import com.netease.yanxuan.module.goods.view.live.LiveEntryView

object LiveEntryListener : LiveEntryView.LiveEntryListener {
    override fun onShow(itemId: Long, live: ItemDetailLiveVO) {
        DetailEventTracker.showLive(itemId, live.liveId, getLiveType(live))
    }

    override fun onClick(itemId: Long, live: ItemDetailLiveVO) {
        DetailEventTracker.clickLive(itemId, live.liveId, getLiveType(live))
    }

    // 2 when there is no replay picture, 3 otherwise
    private fun getLiveType(live: ItemDetailLiveVO): Int = when {
        // A null replay URL and an empty one both give 2.
        live.replayPicUrl.isNullOrEmpty() -> 2
        else -> 3
    }
}
