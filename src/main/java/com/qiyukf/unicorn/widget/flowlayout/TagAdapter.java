/*
 * Holds a list and builds a view per item on request; getCount treats a null list as empty.
 * TagFlowLayout registers a Runnable through the package-private setter, and notifyDataChanged
 * runs it to rebuild every tag.
 */
package com.qiyukf.unicorn.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list; notifyDataChanged redraws them.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        // Reads straight from the list, so a null list or an out-of-range position throws.
        return data.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
