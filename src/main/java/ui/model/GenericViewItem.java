/*
 * Wraps any value as a list item model, always reporting view type 1000, which differs from
 * StringViewItem's 1001.
 */
package ui.model;

import common.adapter.ItemModel;

/**
 * 数据容器
 */
public class GenericViewItem<T> implements ItemModel<T> {
    public T dataModel;

    public GenericViewItem(T dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public T getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 1000;
    }
}
