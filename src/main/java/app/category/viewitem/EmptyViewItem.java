/*
 * List entry with no data model, reported to the adapter as view type 5.
 */
package app.category.viewitem;

import common.adapter.ItemModel;

public class EmptyViewItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
