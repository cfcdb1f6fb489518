package app.splash.guide.model;

import common.adapter.ItemModel;

/**
 * Placeholder adapter item with no data. getDataModel always returns null.
 */
public class EmptyGuideItem implements ItemModel<Object> {
    @Override
    public int getViewType() {
        // Distinct from 0xFF11, 0xFF12 and 0xFF13 used by the other guide items.
        return 0xFF15;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
