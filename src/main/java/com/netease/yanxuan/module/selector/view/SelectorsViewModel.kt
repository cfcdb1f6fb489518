/*
 * Builds one child view model per selector spec, routes selector clicks to them, and tells
 * observers when the sort or the filter params change. Each child gets a reference back to this
 * object. Construction order matters: the children are built first, then the first SortViewModel
 * may be clicked, and only then is defaultSort captured, so hasSortChanged compares against the
 * state after that auto-select. UI events reach listeners through eventNotifier, while state
 * changes reach observers through notifyObservers.
 */
package com.netease.yanxuan.module.selector.view

import app.home.filter.FilterCallbackFactory
import app.home.filter.SelectorSpec
import com.netease.talnolor.httptask.home.list.ItemSortBean
import com.netease.talnolor.module.selector.view.FilterUiState
import com.netease.talnolor.module.selector.view.FiltersViewModel
import com.netease.talnolor.module.selector.view.PlainSelectorViewModel
import com.netease.talnolor.module.selector.view.SelectorFilterViewModel
import com.netease.talnolor.module.selector.view.SortViewModel2

class SelectorsViewModel @JvmOverloads constructor(
    private val selectors: List<SelectorSpec>,
    private val adapterConfigBuilder: FilterCallbackFactory? = null,
    private val initialSelector: SelectorSpec? = null,
    private val autoSelectFirst: Boolean = true,
    val singleSelect: Boolean = false,
) {
    private val observers = mutableListOf<ChangeObserver>()
    private val listeners = mutableListOf<EventListener>()
    /**
     * Iterates over a copy, so a listener may add another listener during dispatch without
     * breaking the loop.
     */
    val eventNotifier: (FilterUiState) -> Unit = { event ->
        listeners.toList().forEach { it.onEvent(event) }
    }
    /**
     * Any change in the filter params also notifies this object's observers. Filter selections
     * count toward hasSortChanged.
     */
    val filtersViewModel = FiltersViewModel(eventNotifier, adapterConfigBuilder).apply {
        addParamsObserver(false) { notifyObservers() }
    }
    /**
     * The when is exhaustive over the three spec subtypes. Only sort-option and sort-item specs
     * produce SortViewModel children, and only those take part in sorting.
     */
    val itemViewModels : List<SelectorFilterViewModel<out SelectorSpec>> = selectors.map { parent ->
        when (parent) {
            is SelectorSpec.SelectorOption.SelectorOptionType -> {
                SortViewModel2(this@SelectorsViewModel, parent)
            }

            is SelectorSpec.SelectorOption.SelectorItem -> {
                BiSortViewModel(this@SelectorsViewModel, parent, singleSelect)
            }

            is SelectorSpec.SortOptionCategory -> {
                PlainSelectorViewModel(this@SelectorsViewModel, parent)
            }
        }
    }

    init {
        if (autoSelectFirst) {
            // Only the first SortViewModel in list order is clicked. If none exists, nothing is
            // selected.
            itemViewModels.asSequence()
                .filterIsInstance<SortViewModel<*>>()
                .firstOrNull()?.onClicked()
        }
    }

    private val defaultSort = currentSort
    private val initialSortViewModel = when (initialSelector) {
        is SelectorSpec.SelectorOption.SelectorOptionType -> {
            SortViewModel2(this@SelectorsViewModel, initialSelector)
        }

        is SelectorSpec.SelectorOption.SelectorItem -> {
            BiSortViewModel(this@SelectorsViewModel, initialSelector)
        }

        is SelectorSpec.SortOptionCategory, null -> {
            null
        }
    }

    fun hasSortChanged(): Boolean {
        val sort = currentSort
        // Returns true when the type or the asc flag differs from the default, or when any filter
        // is selected. For example, a default of price with asc true against a current sort of
        // price with asc false gives true.
        return !(sort?.type == defaultSort?.type && sort?.asc == defaultSort?.asc) || filtersViewModel.hasSelections()
    }

    fun onSelectorClicked(selector: SelectorSpec) {
        when (selector) {
            is SelectorSpec.SelectorOption.SelectorOptionType -> {
                // Every SortViewModel yields a Boolean. The matching item is clicked, unless
                // singleSelect is on and it is already selected, in which case it only reports
                // isChecked. Every other item reports isChecked.
                val changes = itemViewModels.filterIsInstance<SortViewModel<*>>()
                    .map { item: SortViewModel<*> ->
                        val compareResult = item.selector == selector
                        when {
                            !compareResult || (singleSelect && item.isSelected())
                                -> item.isChecked()

                            else -> item.onClicked()
                        }
                    }
                // Observers are notified when any entry is true, whether it comes from a click
                // result or from another item reporting that it is checked.
                if (changes.any { it }) {
                    notifyObservers()
                }
            }

            is SelectorSpec.SelectorOption.SelectorItem -> {
                // Unlike the option-type branch, a matching item is always clicked here, with no
                // singleSelect guard.
                val changes = itemViewModels.filterIsInstance<SortViewModel<*>>()
                    .map { item: SortViewModel<*> ->
                        if (item.selector == selector) {
                            item.onClicked()
                        } else {
                            item.isChecked()
                        }
                    }
                if (changes.any { it }) {
                    notifyObservers()
                }
            }

            is SelectorSpec.SortOptionCategory -> {
                // nop
            }
        }
    }

    /**
     * Uses a copy, so observers can register during the callback.
     */
    private fun notifyObservers() {
        observers.toList().forEach { it.onChanged() }
    }

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun addObserver(observer: ChangeObserver) {
        observers.add(observer)
    }

    val currentSort: ItemSortBean?
        get() {
            val firstSelectedChild = getFirstSelectedChild()
            // Prefers the first selected child's sortBean, then falls back to the initial
            // selector's sortBean. If neither exists, the result is null.
            return firstSelectedChild?.sortBean ?: initialSortViewModel?.sortBean
        }

    /**
     * Searches in list order, so when several children are selected, the first one wins.
     */
    private fun getFirstSelectedChild(): SortViewModel<*>? {
        return itemViewModels.asSequence()
            .filterIsInstance<SortViewModel<*>>()
            .find { it.isSelected() }
    }

    interface EventListener {
        fun onEvent(event: FilterUiState)
    }

    interface ChangeObserver {
        fun onChanged()
    }
}
