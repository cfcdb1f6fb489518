/*
 * Adapter item pairing a view type with a single int value, which getDataModel returns boxed as an
 * Integer.
 */
package app.home.filter;

import common.adapter.ItemModel;

public class IntDataItem implements ItemModel<Integer> {

    public int viewType;

    public int dataModel;

    public IntDataItem(int viewType, int dataModel) {
        this.viewType = viewType;
        this.dataModel = dataModel;
    }

    @Override
    public Integer getDataModel() {
        return this.dataModel;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
