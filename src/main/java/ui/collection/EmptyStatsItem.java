/*
 * An adapter row of view type 9 that carries no data model.
 */
package ui.collection;

import common.adapter.ItemModel;

public class EmptyStatsItem implements ItemModel {

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
