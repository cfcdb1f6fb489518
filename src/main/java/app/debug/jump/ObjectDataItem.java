package app.debug.jump;

import app.ui.adapter.AdapterItem;

public class ObjectDataItem<T> implements AdapterItem<T> {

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
        // View type 1000, distinct from StringDataItem's 1001.
        return 1000;
    }
}
