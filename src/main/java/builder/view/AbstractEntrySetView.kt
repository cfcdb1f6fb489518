package builder.view

import app.collection.AbstractSetBase

/**
 * Base class for the entries view of a map builder.
 * 'contains' is answered by [containsEntry]; 'remove' is left to subclasses.
 */
internal abstract class AbstractEntrySetView<E : Map.Entry<K, V>, K, V> : AbstractSetBase<E>() {

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    abstract override fun remove(element: E): Boolean

    /**
     * This is final, so every membership check goes through containsEntry.
     */
    final override operator fun contains(element: E): Boolean = containsEntry(element)
}
