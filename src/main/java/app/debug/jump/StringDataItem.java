/*
 * Wraps one string as a list item model that reports view type 1001, which differs from the 1000
 * used for generic object items.
 */
package app.debug.jump;

import common.adapter.ItemModel;

public class StringDataItem implements ItemModel<String> {

    public String data;

    public StringDataItem(String data) {
        this.data = data;
    }

    @Override
    public String getDataModel() {
        return data;
    }

    @Override
    public int getViewType() {
        return 1001;
    }
}
