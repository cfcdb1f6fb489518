/*
 * Base for sort options: subclasses report their checked and selected state, return a change flag
 * from a click, and supply the sort bean the parent reads.
 */
package com.netease.yanxuan.module.selector.view

import app.home.filter.SelectorSpec
import com.netease.talnolor.httptask.home.list.ItemSortBean
import com.netease.talnolor.module.selector.view.SelectorFilterViewModel

abstract class SortViewModel<T : SelectorSpec.SelectorOption>(parent: SelectorsViewModel, selector: T) :
    SelectorFilterViewModel<T>(parent, selector) {
    abstract fun isChecked(): Boolean
    abstract fun onClicked(): Boolean
    abstract fun isSelected(): Boolean
    abstract val sortBean: ItemSortBean
}
