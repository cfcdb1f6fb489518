/*
 * List item with view type 5 and no data model.
 */
package live.notice.items;

import common.adapter.ItemModel;

public class NoticeNullItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
