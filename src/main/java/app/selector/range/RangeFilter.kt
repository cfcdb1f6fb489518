/*
 * Holds an optional lower and upper integer bound for one filter item and pushes every real change
 * of either bound to registered callbacks. It can save itself as an immutable snapshot and be
 * rebuilt from one. Conversion to a filter value yields null when both bounds are unset; otherwise
 * it yields a two-element list in which a missing bound becomes the matching Int extreme.
 */
package app.selector.range

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.talnolor.module.selector.view.FiltersViewModel
import kotlin.properties.Delegates

class RangeFilter(parent: FiltersViewModel, override val filterItem: CommonFilterItemVO, minValue: Int? = null, maxValue: Int? = null) : SnapshotFilter {
    /**
     * Observers fire only when the new value differs from the old one, so resetting a bound that
     * is already null stays silent.
     */
    var minValue: Int? by Delegates.observable(minValue) { _, old, new ->
        if (new != old) {
            notifyObservers()
        }
    }
    var maxValue: Int? by Delegates.observable(maxValue) { _, old, new ->
        if (new != old) {
            notifyObservers()
        }
    }

    private val observers = mutableListOf<(min: Int?, max: Int?) -> Unit>()

    /**
     * A new observer is called at once with the current bounds, so it can sync without waiting for
     * a change.
     */
    fun addObserver(observer: (min: Int?, max: Int?) -> Unit) {
        observers.add(observer)
        observer(minValue, maxValue)
    }

    fun removeObserver(observer: (min: Int?, max: Int?) -> Unit) {
        observers.remove(observer)
    }

    private fun notifyObservers() {
        // iterate over a copy so observers may add or remove themselves
        observers.toList().forEach {
            it(minValue, maxValue)
        }
    }

    constructor(parent: FiltersViewModel, snapshot: RangeSnapshot) : this(parent, snapshot.filterItem, snapshot.minValue, snapshot.maxValue)

    override fun snapshot(): RangeSnapshot {
        return RangeSnapshot(filterItem, minValue, maxValue)
    }

    override fun reset() {
        this.minValue = null
        this.maxValue = null
    }

    class RangeSnapshot(override val filterItem: CommonFilterItemVO, val minValue: Int?, val maxValue: Int?) : FilterSnapshot

    override fun toFilterValue(): FilterValue? {
        val min = minValue
        val max = maxValue
        if (min == null && max == null) {
            return null
        }
        // Reversed bounds are swapped in place, and each assignment notifies observers. For
        // example, min 9 and max 3 notify (3, 3) and then (3, 9).
        if (min != null && max != null && min > max) {
            minValue = max
            maxValue = min
        }

        // For example, min 5 with max null yields [5, 2147483647].
        return FilterValue(filterItem.filterId, listOf(minValue?.toLong() ?: Int.MIN_VALUE.toLong(), maxValue?.toLong() ?: Int.MAX_VALUE.toLong()))
    }
}
