/*
 * Wraps a string as a list item model with the fixed view type 1001, kept apart from
 * GenericViewItem's 1000.
 */
package ui.model;

import common.adapter.ItemModel;

/**
 * 数据容器
 */
public class StringViewItem implements ItemModel<String> {
    public String dataModel;

    public StringViewItem(String dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public String getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 1001;
    }
}
