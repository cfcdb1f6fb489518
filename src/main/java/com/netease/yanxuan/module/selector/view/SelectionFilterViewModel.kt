/*
 * Base for filter view models that wrap a selection source, passing the id, data object, filter
 * source and reset through to it. It adds an observable isStretch flag. Observers added with
 * addObserver receive the current value at once and receive it again after every assignment.
 */
package com.netease.yanxuan.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.talnolor.module.selector.view.FilterValue
import kotlin.properties.Delegates

abstract class SelectionFilterViewModel<TSelection : SelectionSource<*>>(
    val selection: TSelection,
    isStretch: Boolean,
) : SnapshotSelection, FilterItem {

    enum class Type {
        THREE_SPANS,
        TWO_SPANS
    }

    // rowType：0 为三列，2 为两列
    val type: Type
        get() = when (vo.rowType) {
            0 -> Type.THREE_SPANS
            2 -> Type.TWO_SPANS
            else -> throw IllegalStateException()
        }

    /**
     * The callback fires on every assignment, including one that sets the same value again.
     */
    var isStretch: Boolean by Delegates.observable(isStretch) { _, _, value ->
        notifyObservers(value)
    }

    private val observers = mutableListOf<(Boolean) -> Unit>()

    private fun notifyObservers(isStart: Boolean) {
        // Iterating over a copy lets an observer add or remove observers during the callback
        // without a concurrent-modification error.
        for (observer in observers.toList()) {
            observer(isStart)
        }
    }

    fun addObserver(observer: (Boolean) -> Unit) {
        observers.add(observer)
        // The new observer is called immediately, so it starts in sync without waiting for the
        // next change.
        observer(isStretch)
    }

    fun removeObserver(observer: (Boolean) -> Unit) {
        observers.remove(observer)
    }

    override val vo: CommonFilterItemVO
        get() = selection.vo
    override val filterSource: FilterValue?
        get() = selection.filterSource

    override val id: String
        get() = selection.id

    override fun reset() {
        selection.reset()
    }
}
