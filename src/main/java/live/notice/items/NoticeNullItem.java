package live.notice.items;

import app.ui.adapter.AdapterItem;

/**
 * Data-less row in the notice list, view type 5.
 */
public class NoticeNullItem implements AdapterItem {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
