package com.netease.yanxuan.module.selector.view

import com.netease.yanxuan.httptask.home.list.CommonFilterItemVO

/**
 * Implementers supply vo, and id and title are read from it unless overridden.
 */
interface FilterItem {
    val vo: CommonFilterItemVO
    val id: String
        get() = vo.filterId
    val title: String
        get() = vo.title
    val filterSource: FilterValue
    fun reset()
}
