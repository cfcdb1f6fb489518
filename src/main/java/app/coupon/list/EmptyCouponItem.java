package app.coupon.list;

import app.adapter.AdapterItem;

/**
 * A list row with no data. getDataModel always returns null.
 */
public class EmptyCouponItem implements AdapterItem {

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
