package app.collection.item;

import app.adapter.AdapterItem;

/**
 * Placeholder row with view type 9. It carries no data model.
 */
public class EmptyCollectionItem implements AdapterItem {
    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
