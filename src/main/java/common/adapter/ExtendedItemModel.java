/*
 * Marker subtype of ItemModel that adds no methods of its own.
 */
package common.adapter;

public interface ExtendedItemModel<T> extends ItemModel<T> { }
