/*
 * Holds paging state for a list of goods detail models. generateRequestMap turns the cursor fields
 * into request parameters. update merges a fetched page, appending its items and moving lastItemId
 * to the id of the list's last item so the next request continues after it.
 */
package com.netease.yanxuan.module.goods.mini

import com.alibaba.fastjson.JSONObject
import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.goods.GoodsDetailModel

class GoodsMiniDetail : BaseModel<Any>() {

    var itemIds = ""
    var hasMore = true
    var filterIemIds = ""
    var itemList: ArrayList<GoodsDetailModel>? = null
    var extra: JSONObject? = null
    var lastItemId = 0L
    var sourceItemId = 0L

    fun generateRequestMap(): HashMap<String, Any>? {
        return hashMapOf(
                "sourceItemId" to sourceItemId,
                "lastItemId" to lastItemId,
                "itemIds" to itemIds,
                "filterItemIds" to filterIemIds
        )
    }

    fun update(goodsMiniDetail: GoodsMiniDetail) {
        itemIds = goodsMiniDetail.itemIds
        hasMore = goodsMiniDetail.hasMore
        // A page whose itemList is null changes neither the stored list nor lastItemId.
        goodsMiniDetail.itemList?.let {
            val itemList = this.itemList ?: arrayListOf()
            this.itemList = itemList
            itemList.addAll(it)
            itemList.lastOrNull()?.let { lastItemId = it.id }
        }
    }
}
