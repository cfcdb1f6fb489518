package app.userpage.item.placeholder;

import shop.client.base.adapter.AdapterItem;

/**
 * 占位Item
 */
public class PlaceholderItem implements AdapterItem {

    @Override
    public int getViewType() {
        // Placeholder carries no data; callers always get null here.
        return 5;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
