/*
 * List item of view type 2 whose data model is a plain text string.
 */
package live.notice.items;

import common.adapter.ItemModel;

public class NoticeTextItem implements ItemModel<String> {
    public String text;

    public NoticeTextItem(String text) {
        this.text = text;
    }

    @Override
    public String getDataModel() {
        return text;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
