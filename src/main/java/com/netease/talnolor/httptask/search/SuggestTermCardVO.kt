package com.netease.talnolor.httptask.search

import com.netease.libs.neimodel.BaseModel

/**
 * 联想词 card
 *
 */

data class SuggestTermCardVO(
    var title: String? = null,
    var suggestTermList: List<KeywordVO>? = null // 联想词列表
) : BaseModel<Any>()
