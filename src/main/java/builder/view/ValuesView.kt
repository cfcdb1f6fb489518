/*
 * Exposes the values of a MapBuilder as a collection that reads size and membership from the map
 * and removes through it; add and addAll always throw UnsupportedOperationException, and clear
 * empties the whole map, keys included.
 */
package builder.view

import kotlin.collections.builders.MapBuilder
import app.collection.AbstractValuesBase

/** Implements the values' view of a map builder. */
internal class ValuesView<V>(val backing: MapBuilder<*, V>) : AbstractValuesBase<V>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    /**
     * As in the other views, backing.m() comes before the inherited bulk operation.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.m()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.m()
        return super.retainAll(elements)
    }

    override fun iterator(): MutableIterator<V> = backing.P()

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: V): Boolean = backing.N(element)

    override fun clear() {
        backing.clear()
    }
}
