/*
 * Adapter row of view type 5 that carries no data; getDataModel always returns null.
 */
package app.userpage.item.placeholder;

import common.adapter.ItemModel;

/**
 * 占位Item
 */
public class PlaceholderItem implements ItemModel {

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
