/*
 * Pairs a category item with its search result type. Items of type RECOMMEND do not use the scheme
 * URL, and isDirect marks DIRECT results.
 */
package com.netease.yanxuan.module.search.model

import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.yanxuan.module.search.view.SearchResultGoodType

class SearchGoodModel(val good: CategoryItemVO, val type: SearchResultGoodType) {
    val useSchemeUrl: Boolean
        get() = (type != SearchResultGoodType.RECOMMEND)
    val isDirect: Boolean
        get() = type == SearchResultGoodType.DIRECT
}
