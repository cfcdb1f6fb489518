/*
 * Data model for a ranking card: a nullable type code compared against the companion constants, a
 * title, a header description, ranked entries and free-form JSON extras.
 */
package com.netease.talnolor.httptask.search

import com.alibaba.fastjson.JSONObject
import com.netease.libs.neimodel.BaseModel

/**
 * 热搜榜 card
 *
 */

data
class HotSearchRankCardVO(
    var type: Int? = null,
    var title: String? = null, //榜单标题
    var desc: String? = null,  //头部描述
    var rankList: List<HotSearchRankVO>? = null, //列表数据
    var extra: JSONObject? = null
) : BaseModel<Any>() {
    /**
     * A null type matches neither constant.
     */
    companion object {
        // 热搜榜
        const val TYPE_HOT_SEARCH_LIST = 0

        // 品类榜
        const val TYPE_CATE_LIST = 1
    }
}
