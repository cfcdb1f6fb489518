/*
 * Models one search result card, whose type code says which kind it is, with separate nullable
 * fields for goods, topic, activity and suggest-term card data.
 */
package com.netease.talnolor.httptask.search

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO

class SearchCardDataVO(
    val type: Int,  // 1商品 2专题 3活动
    val itemCard: CategoryItemVO?,
    val topicCard: IndexRcmdTopicCardVO?,
    val actCard: ActivityCardVO?,
    val suggestTermCard : SuggestTermCardVO?
) : BaseModel<Any>() {
    /**
     * Codes for type: the comment on type lists only 1 to 3, but codes 4 and 5 are defined as
     * well.
     */
    companion object {
        const val TYPE_GOOD = 1
        const val TYPE_TOPIC = 2
        const val TYPE_ACTIVITY = 3
        const val TYPE_TRY_GRID_SEARCH = 4
        const val TYPE_TRY_LIST_SEARCH = 5
    }
}
