/*
 * List item carrying a plain string as its data model, reported as view type 1.
 */
package live.more;

import common.adapter.ItemModel;

public class TextItem implements ItemModel<String> {
    public final String text;

    public TextItem(String text) {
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
