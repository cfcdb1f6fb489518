/*
 * Pairs a recommended topic card with the search result type it appears under.
 */
package com.netease.yanxuan.module.search.model

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO
import com.netease.yanxuan.module.search.view.SearchResultGoodType

class SearchTopicModel(val topic: IndexRcmdTopicCardVO, val type: SearchResultGoodType) {
}
