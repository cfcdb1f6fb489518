/*
 * Keeps a capped multi-selection over a list by wrapping each datum in a SelectableItem that
 * shares one vetoer. Selection changes go through the items themselves; each item's observer
 * routes the change into select or deselect. Those update selectedItems, in the order items were
 * selected, and push one snapshot to every registered observer. The vetoer refuses a new selection
 * once maxSelection items are held and tells limitListener.
 */
package com.netease.yanxuan.module.selection

import selectable.Selectable
import selectable.SelectableItem

/**
 * 多选选择器
 *
 * @param dataToSelect 待选项
 * @param maxSelection 最大可选个数
 * @param limitListener 最大选择个数上限监听器
 * @param selectedIndices 选中的下标
 */
class MultiSelection<TData> private constructor(
    dataToSelect: List<TData>,
    val maxSelection: Int,
    private val limitListener: SelectionLimitListener?,
    selectedIndices: List<Int>
) : Selectable<TData, List<SelectableItem<TData>>> {
    private val items: List<SelectableItem<TData>>

    /**
     * Must stay declared above init, because init selects items and property initializers run in
     * source order.
     */
    private val selectedItems = mutableListOf<SelectableItem<TData>>()

    /**
     * Returns true to block a change. Only a transition to selected can be blocked: with
     * maxSelection 3 and three selected, a fourth select is vetoed and onLimitReached(3) fires,
     * while deselecting always passes.
     */
    private val vetoer: (SelectableItem<TData>, Boolean) -> Boolean = { _, newSelectedState ->
        val vetoed = newSelectedState && selectedCount() == maxSelection
        if (vetoed) {
            limitListener?.onLimitReached(maxSelection)
        }
        vetoed
    }

    private val observers = mutableSetOf<(List<SelectableItem<TData>>) -> Unit>()

    init {
        // Throws IllegalArgumentException when more initial indices are given than the cap allows;
        // an index outside dataToSelect throws when used below.
        require(selectedIndices.size <= maxSelection)
        items = dataToSelect.mapIndexed { index, data ->
            SelectableItem(index, data, vetoer)
        }
        // Hooked up before the initial selection so those selects land in selectedItems; no
        // outside observer exists yet, so none is notified.
        items.forEach { item ->
            item.registerSelectedObserver { isSelected ->
                if (isSelected) select(item) else deselect(item)
            }
        }
        for (index in selectedIndices) {
            items[index].select()
        }
    }

    override fun registerSelectedObserver(
        isInitialValue: Boolean,
        onUpdate: (List<SelectableItem<TData>>) -> Unit
    ) {
        observers.add(onUpdate)
        if (isInitialValue) {
            // Hands over the internal list itself, unlike notifyObservers, which sends a copy.
            onUpdate(selectedItems)
        }
    }

    fun removeObserver(observer: (List<SelectableItem<TData>>) -> Unit) {
        observers.remove(observer)
    }

    fun getSelected(): List<SelectableItem<TData>> {
        return selectedItems.toList()
    }

    override fun getAll(): List<SelectableItem<TData>> = items.toList()

    fun clearSelection() {
        // Iterates a copy because each deselect calls back and removes from selectedItems.
        getSelected().forEach { it.deselect() }
    }

    private fun select(item: SelectableItem<TData>) {
        selectedItems.add(item)
        notifyObservers()
    }

    private fun deselect(item: SelectableItem<TData>) {
        selectedItems.remove(item)
        notifyObservers()
    }

    private fun notifyObservers() {
        // Lazy, so no copy is made when there are no observers, and every observer shares one
        // snapshot.
        val selected by lazy { selectedItems.toList() }
        // Copied so an observer may register or remove observers during dispatch.
        observers.toList().forEach { observer ->
            observer(selected)
        }
    }

    fun selectedCount() = selectedItems.size

    /**
     * 创建选择器
     *
     * @param selectedIndices 选中的下标
     * @param dataToSelect 待选数据
     * @param maxSelection 最大可选个数
     */
    companion object {
        /**
         * The only way to construct, since the constructor is private.
         */
        fun <TData> create(
            dataToSelect: List<TData>,
            maxSelection: Int,
            limitListener: SelectionLimitListener?,
            selectedIndices: List<Int>
        ) = MultiSelection(
            dataToSelect = dataToSelect,
            maxSelection = maxSelection,
            limitListener = limitListener,
            selectedIndices = selectedIndices
        )
    }

    /** 选择项个数上限监听器 */
    interface SelectionLimitListener {
        fun onLimitReached(limit: Int)
    }
}
