package com.netease.yanxuan.module.selector.view

import app.home.filter.SelectorSpec
import com.netease.yanxuan.httptask.home.list.ItemSortBean

abstract class SortViewModel<T : SelectorSpec.SelectorOption>(parent: SelectorsViewModel, selector: T) :
    SelectorFilterViewModel<T>(parent, selector) {
    /**
     * The results of isChecked and onClicked decide whether SelectorsViewModel notifies observers.
     */
    abstract fun isChecked(): Boolean
    abstract fun onClicked(): Boolean
    abstract fun isSelected(): Boolean
    abstract val sortBean: ItemSortBean
}
