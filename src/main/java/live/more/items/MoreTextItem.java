/*
 * List item of view type 1 whose data model is a plain text string.
 */
package live.more.items;

import common.adapter.ItemModel;

public class MoreTextItem implements ItemModel<String> {
    public final String text;

    public MoreTextItem(String text) {
        this.text = text;
    }

    @Override
    public String getDataModel() {
        return text;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
