/*
 * Declares a filter entry whose id and title come from the filterId and title of its vo by
 * default, with an optional source value and a reset.
 */
package com.netease.yanxuan.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.talnolor.module.selector.view.FilterValue

interface FilterItem {
    val vo: CommonFilterItemVO
    val id: String
        get() = vo.filterId
    val title: String
        get() = vo.title
    val filterSource: FilterValue?
    fun reset()
}
