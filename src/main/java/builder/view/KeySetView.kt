/*
 * Exposes the keys of a MapBuilder as a set that takes size, emptiness and membership from the map
 * and changes the map on remove or clear; add and addAll always throw
 * UnsupportedOperationException.
 */
package builder.view

import kotlin.collections.builders.MapBuilder
import app.collection.AbstractSetBase

/** Implements the keys' view of a map builder. */
internal class KeySetView<E>(val backing: MapBuilder<E, *>) : AbstractSetBase<E>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    /**
     * backing.m() runs before the inherited bulk removal, and retainAll below keeps the same
     * order.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.m()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.m()
        return super.retainAll(elements)
    }

    override fun iterator(): MutableIterator<E> = backing.E()

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * True only when backing.L returns zero or more.
     */
    override fun remove(element: E): Boolean = backing.L(element) >= 0

    override fun clear() {
        backing.clear()
    }
}
