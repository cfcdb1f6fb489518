/*
 * Pairs one CategoryItemVO search result with its SearchResultGoodType so a list adapter can show
 * it. Flags derived from that type say how the row behaves, and the item always reports view type
 * 0.
 */
package com.netease.yanxuan.module.search.viewholder.item

import common.adapter.ItemModel

import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.yanxuan.module.search.SearchResultGoodType

class SearchGoodViewHolderItem(private val good: CategoryItemVO, val type: SearchResultGoodType) : ItemModel<CategoryItemVO> {

    /**
     * True only when type is the DIRECT constant, compared by reference identity.
     */
    val isDirect: Boolean
        get() = type === SearchResultGoodType.DIRECT

    /**
     * 是否使用 schemeUrl 属性
     */
    val useSchemeUrl: Boolean
        get() = type !== SearchResultGoodType.RECOMMEND


    /**
     * The id is the wrapped good's hashCode, so it follows that object's equality rules rather
     * than a stored key.
     */
    fun getId(): Int {
        return good.hashCode()
    }

    override fun getDataModel(): CategoryItemVO {
        return good
    }

    override fun getViewType(): Int {
        return 0
    }
}
