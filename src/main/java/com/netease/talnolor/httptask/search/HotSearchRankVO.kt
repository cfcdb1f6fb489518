/*
 * Data model for one ranked entry: keyword, hot value kept as text, rise/fall flag, scheme URL,
 * tag and JSON extras.
 */
package com.netease.talnolor.httptask.search

import com.alibaba.fastjson.JSONObject
import com.netease.libs.neimodel.BaseModel

/**
 * 热搜榜数据
 *
 */

data
class HotSearchRankVO(
    var word: String? = null,
    var hotValue: String? = null,
    var upTag: Boolean? = null,   //升降标识
    var schemeUrl: String? = null,
    var extra: JSONObject? = null,
    var tag: String? = null

) : BaseModel<Any>()
