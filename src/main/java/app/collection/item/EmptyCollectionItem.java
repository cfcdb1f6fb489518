/*
 * A placeholder list item of view type 9 that carries no data model.
 */
package app.collection.item;

import common.adapter.ItemModel;

public class EmptyCollectionItem implements ItemModel {
    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
