/*
 * Adapter list item that wraps a RangeFilter as its data model and reports view type 1, separate
 * from the selection filter items' 0 and 2.
 */
package selector.item;

import app.selector.range.RangeFilter;
import common.adapter.ItemModel;

public class SelectorItem implements ItemModel<RangeFilter> {

    public RangeFilter selector;

    public SelectorItem(RangeFilter selector) {
        this.selector = selector;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RangeFilter getDataModel() {
        return selector;
    }
}
