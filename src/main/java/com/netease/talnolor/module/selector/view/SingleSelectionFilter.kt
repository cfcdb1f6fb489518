/*
 * Wraps a SingleSelection over the items in vo, keeps categories alongside it, and turns the one
 * selected item into a filter value. Selection state lives in the inner selection, and
 * selectedOption and filterSource read from it each time.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.category.CategoryL2VO
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.yanxuan.module.selection.SingleSelection
import selectable.SelectableItem
import com.netease.yanxuan.module.selector.view.SelectionSource

/**
 *  SingleSelection 的Filter实现版，提供一些特定Filter的东西
 */
class SingleSelectionFilter(val parent: FiltersViewModel, override val vo: CommonFilterItemVO, val categories: List<CategoryL2VO>?, selectedIndex: Int? = null)
    : SelectionSource<SelectableItem<SelectorItem>?> {
    /**
     * A null item list gives no options, and selectedIndex restores an earlier pick.
     */
    private val selection = SingleSelection((vo.itemList ?: listOf()).map { SelectorItem(it) }, selectedIndex)

    override val filterSource: FilterValue? get() {
        // With nothing selected the filter gives null; an item with id 5 selected gives [5].
        val option = selectedOption ?: return null
        return FilterValue(id, listOf(option.item.id))
    }

    override fun getAll(): List<SelectableItem<SelectorItem>> = selection.all

    val selectedOption: SelectableItem<SelectorItem>? get() = selection.getSelected()

    override fun registerSelectedObserver(immediately: Boolean, observer: (SelectableItem<SelectorItem>?) -> Unit) {
        selection.registerSelectedObserver(immediately, observer)
    }

    fun removeObserver(observer: (SelectableItem<SelectorItem>?) -> Unit) {
        selection.removeObserver(observer)
    }

    override fun reset() {
        selection.deselect()
    }
}
