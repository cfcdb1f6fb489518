/*
 * Wraps any value as a list item model that reports view type 1000, which differs from the 1001
 * used for string items.
 */
package app.debug.jump;

import common.adapter.ItemModel;

public class ObjectDataItem<T> implements ItemModel<T> {

    public T value;

    public ObjectDataItem(T value) {
        this.value = value;
    }

    @Override
    public T getDataModel() {
        return value;
    }

    @Override
    public int getViewType() {
        return 1000;
    }
}
