/*
 * List item that carries only a view type and one int value, returned boxed as its data model.
 */
package app.filter2;

import common.adapter.ItemModel;

public class IntegerViewItem implements ItemModel<Integer> {
    public int viewType;
    public int value;

    public IntegerViewItem(int viewType,int value) {
        this.viewType = viewType;
        this.value = value;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public Integer getDataModel() {
        return value;
    }
}
