/*
 * Holds at most one selected item from a list, with no selection limit, since each item gets a
 * null vetoer. Selection is driven through the items; their observers call select or
 * clearIfSelected. Observers receive the new item, or null when the selection is cleared.
 */
package com.netease.yanxuan.module.selection

import selectable.Selectable
import selectable.SelectableItem

class SingleSelection<TData>(
    dataToSelect: List<TData>,
    selectedIndex: Int? = null
) : Selectable<TData, SelectableItem<TData>?> {

    private val items: List<SelectableItem<TData>> = dataToSelect.mapIndexed { index, data ->
        SelectableItem(
            index = index,
            data = data,
            vetoer = null
        )
    }
    private val observers = mutableSetOf<(SelectableItem<TData>?) -> Unit>()
    private var selected: SelectableItem<TData>? = null

    init {
        items.forEach { item ->
            item.registerSelectedObserver { isSelected ->
                if (isSelected) select(item) else clearIfSelected(item)
            }
        }
        // An index outside dataToSelect throws; null leaves nothing selected.
        selectedIndex?.let { index -> items[index].select() }
    }

    override fun registerSelectedObserver(
        isInitialValue: Boolean,
        onUpdate: (SelectableItem<TData>?) -> Unit
    ) {
        observers.add(onUpdate)
        if (isInitialValue) {
            onUpdate(selected)
        }
    }

    fun removeObserver(observer: (SelectableItem<TData>?) -> Unit) {
        observers.remove(observer)
    }

    fun getSelected() = selected

    override fun getAll() = items.toList()

    fun deselect() {
        // Goes through the item so its observer reaches clearIfSelected and observers get null.
        getSelected()?.deselect()
    }

    private fun clearIfSelected(item: SelectableItem<TData>) {
        // Ignores deselects of items that are not the current selection.
        if (item == selected) {
            selected = null
            notifyObservers(null)
        }
    }

    private fun select(item: SelectableItem<TData>) {
        // Reselecting the current item sends no notification.
        if (item != selected) {
            val previous = selected
            // Assigned before the old item is deselected, so that item's callback finds it is no
            // longer selected and sends no spurious null.
            selected = item
            previous?.deselect()
            notifyObservers(item)
        }
    }

    private fun notifyObservers(newSelectedItem: SelectableItem<TData>?) {
        observers.toList().forEach { observer ->
            observer(newSelectedItem)
        }
    }
}
