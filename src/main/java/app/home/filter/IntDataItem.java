package app.home.filter;

import app.base.list.item.AdapterItem;

/**
 * A list item whose data is one int, boxed on every getDataModel call.
 */
public class IntDataItem implements AdapterItem<Integer> {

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
