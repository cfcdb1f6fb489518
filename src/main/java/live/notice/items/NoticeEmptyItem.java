/*
 * List item with view type 4 and no data model.
 */
package live.notice.items;

import common.adapter.ItemModel;

public class NoticeEmptyItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
