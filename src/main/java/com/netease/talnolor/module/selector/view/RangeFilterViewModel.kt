/*
 * Holds an optional lower and upper bound for a numeric filter and pushes each change to
 * registered callbacks. Both bounds are observable delegates, so any assignment that changes a
 * value, including reset and the swap in filterSource, notifies observers. Snapshots capture vo
 * and both bounds, and the secondary constructor rebuilds from one.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import kotlin.properties.Delegates
import com.netease.yanxuan.module.selector.view.SnapshotSelection

class RangeFilterViewModel(val parent: FiltersViewModel, override val vo: CommonFilterItemVO, minValue: Int? = null, maxValue: Int? = null) : SnapshotSelection {
    private val observers = mutableListOf<(Int?, Int?) -> Unit>()

    var minValue: Int? by Delegates.observable(minValue) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            notifyObservers()
        }
    }

    var maxValue: Int? by Delegates.observable(maxValue) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            notifyObservers()
        }
    }

    constructor(parent: FiltersViewModel, snapshot: RangeSnapshot)
            : this(parent, snapshot.vo, snapshot.minValue, snapshot.maxValue)

    override val filterSource: FilterValue?
        get() {
            if (minValue == null && maxValue == null) return null
            // 最小值大于最大值时交换两者
            if (minValue != null && maxValue != null && minValue!! > maxValue!!) {
                val tempMin = maxValue
                maxValue = minValue
                minValue = tempMin
            }
            // A missing bound becomes the matching Int extreme as a Long, so min null and max 200
            // yield [Int.MIN_VALUE, 200].
            return FilterValue(vo.filterId, listOf(minValue?.toLong() ?: Int.MIN_VALUE.toLong(), maxValue?.toLong() ?: Int.MAX_VALUE.toLong()))
        }

    fun addObserver(observer: (Int?, Int?) -> Unit) {
        observers += observer
        // A new observer gets the current bounds at once.
        observer(minValue, maxValue)
    }

    fun removeObserver(observer: (Int?, Int?) -> Unit) {
        observers -= observer
    }

    override fun reset() {
        minValue = null
        maxValue = null
    }

    override fun snapshot() = RangeSnapshot(vo, minValue, maxValue)

    private fun notifyObservers() {
        // Iterates over a copy so a callback may add or remove observers without disturbing the
        // loop.
        observers.toList().forEach {
            it(minValue, maxValue)
        }
    }

    class RangeSnapshot(val vo: CommonFilterItemVO, val minValue: Int?, val maxValue: Int?) : SnapshotSelection.Snapshot
}
