/*
 * Wraps an IndexRcmdTopicCardVO topic card as a list item of view type 2. The adapter can use that
 * number to choose its holder. The type passed in is stored but not read here.
 */
package com.netease.yanxuan.module.search.viewholder.item

import common.adapter.ItemModel

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO
import com.netease.yanxuan.module.search.SearchResultGoodType

class SearchTopicFourItem(val model: IndexRcmdTopicCardVO, val type: SearchResultGoodType) : ItemModel<IndexRcmdTopicCardVO> {

    /**
     * Every instance returns 0, so this id does not tell items of this kind apart.
     */
    fun getId(): Int {
        return 0
    }

    override fun getDataModel(): IndexRcmdTopicCardVO {
        return model
    }

    override fun getViewType(): Int {
        return 2
    }
}
