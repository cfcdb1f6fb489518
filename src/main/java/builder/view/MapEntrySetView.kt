/*
 * Exposes the entries of a MapBuilder as a set of mutable entries, handing size, membership,
 * containsAll, single removal, iteration and clearing to the map; add and addAll always throw
 * UnsupportedOperationException.
 */
package builder.view

import kotlin.collections.builders.MapBuilder

/** Implements the entries' view of a map builder. */
internal class MapEntrySetView<K, V>(
    val backing: MapBuilder<K, V>
) : AbstractEntrySetView<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * The base class's final contains routes here, so entry membership is decided by backing.p.
     */
    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.p(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.o(elements)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = backing.J(element)

    /**
     * backing.m() is called before the inherited bulk removal or retention runs.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.m()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.m()
        return super.retainAll(elements)
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.t()
}
