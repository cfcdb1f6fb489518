/*
 * Placeholder adapter item with no data model and its own fixed view type.
 */
package app.splash.guide;

import common.adapter.ItemModel;

/**
 *
 * 用于填充
 */
public class EmptyItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 65301;
    }
}
