package live.notice.items;

import app.ui.adapter.AdapterItem;

/**
 * Empty-state row in the notice list with no data, view type 4.
 */
public class NoticeEmptyItem implements AdapterItem {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
