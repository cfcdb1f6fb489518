package app.common.recycler.items;

import common.adapter.ItemModel;

/**
 * An item whose view type the adapter finds from its @HolderClass annotation on first use and
 * keeps here; -1 until then.
 */
public abstract class HolderItem<T> implements ItemModel<T> {
    public int viewType = -1;

    @Override
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
