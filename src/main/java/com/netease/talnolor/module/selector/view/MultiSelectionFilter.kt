/*
 * Wraps a MultiSelection built from the item list in vo and exposes it as a selection source whose
 * selected options become a filter value. Selection state lives only in the inner selection.
 * options, selectedIndices and filterSource are recomputed from it on each read. Observers
 * registered here go straight to the inner selection.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.yanxuan.module.selection.MultiSelection
import selectable.SelectableItem
import com.netease.yanxuan.module.selector.view.OutOfRangeToastHandler
import com.netease.yanxuan.module.selector.view.SelectionSource

/**
 *  MultiSelection 的Filter版，提供一些和Filter需要运用领域相关的能力
 *
 *  @param selectedIndices 用于出实化时候的状态恢复，默认为[]
 */
class MultiSelectionFilter(val parent: FiltersViewModel, override val vo: CommonFilterItemVO, selectedIndices: List<Int> = listOf())
    : SelectionSource<List<SelectableItem<SelectorItem>>> {

    /**
     * A null item list yields an empty selection, and selectedIndices restores earlier picks at
     * creation.
     */
    private val selection = MultiSelection.create(
        (vo.itemList?: listOf()).map { SelectorItem(it) }, vo.maxSelectedCnt, OutOfRangeToastHandler(), selectedIndices)

    override val filterSource: FilterValue? get() {
        // With no picks this gives null, so this filter contributes no value; picks whose item ids
        // are 3 and 7 give a value of [3, 7].
        val options = options.takeIf{ it.isNotEmpty() } ?: return null
        return FilterValue(id, options.map{ it.item.id })
    }

    override fun getAll(): List<SelectableItem<SelectorItem>> = selection.all
    val options: List<SelectableItem<SelectorItem>>  get() = selection.getSelected()
    val selectedIndices: List<Int> get() = options.map { it.index }

    override fun registerSelectedObserver(immediately: Boolean, observer: (List<SelectableItem<SelectorItem>>) -> Unit) {
        selection.registerSelectedObserver(immediately, observer)
    }

    fun restoreSelection(state: List<Int>) {
        val all = all
        // Clears every item first, so the result matches state exactly rather than adding to the
        // current picks.
        all.forEach { it.deselect() }

        // Each index must lie inside the full list, or the lookup throws.
        state.forEach {
            all[it].select()
        }
    }

    fun observeOptions(observer: (List<SelectableItem<SelectorItem>>) -> Unit) {
        selection.removeObserver(observer)
    }

    override fun reset() {
        selection.clearSelection()
    }
}
