/*
 * Placeholder list item with no data model, using view type 5.
 */
package live.more;

import common.adapter.ItemModel;

public class EmptyItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }

}
