/*
 * Reports a one-time exposure for presale items: onEventNotify accepts only the
 * "show_newitempre_item" event and passes its index and first data element to showNewItemPre,
 * which skips any position already held in shownItemIds.
 */
package app.scm;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.EventTracker;
import events.EventNotifier;

/**
 * 预售商品曝光
 */
public class NewItemPreTracker implements EventNotifier {
    public Set<Long> shownItemIds = new HashSet<>();

    public final void showNewItemPre(long position, long id) {
        if (!shownItemIds.contains(position)) { // 同一位置只上报一次
            Map map = new HashMap();
            shownItemIds.add(position);
            map.put("itemId", id);
            // Positions are zero-based, so position 0 is sent as sequen 1.
            map.put("sequen", position + 1);
            EventTracker.getInstance().trackWithParams("show_newitempre_item", "newitempre", map);
        }
    }

    @Override
    public boolean onEventNotify(String event, View notifier, int index, Object... data) {
        try {
            if ("show_newitempre_item".equals(event) && data != null && data.length >= 1) {
                // data[0] must be a boxed Long; any other type throws ClassCastException, which
                // the catch swallows, so nothing is reported.
                showNewItemPre(index, (long) data[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
