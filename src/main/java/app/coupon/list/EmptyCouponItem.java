/*
 * Placeholder list row with view type 2 and no data model.
 */
package app.coupon.list;

import common.adapter.ItemModel;

public class EmptyCouponItem implements ItemModel {

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
