package live.more.items;

import app.ui.adapter.AdapterItem;

/**
 * Placeholder row in the more list with no data, view type 5.
 */
public class MoreEmptyItem implements AdapterItem {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
