/*
 * Records first-time exposures of items in the new-item preview area, received as EventNotifier
 * callbacks. onEventNotify passes events with the matching title to trackPreItemExposure, which
 * keeps the positions already sent in shownPreItemIds.
 */
package app.home.floater;

import android.view.View;

import events.EventNotifier;
import yxs.core.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NewItemPreTracker implements EventNotifier {
    public Set<Long> shownPreItemIds = new HashSet<>(); // 预览区商品曝光已记录的位置

    public final void trackPreItemExposure(long position, long id) {
        if (shownPreItemIds.contains(position)) { // 每个位置只曝光一次，多次滚动预览区需要避免重复曝光
            return;
        }

        shownPreItemIds.add(position);
        Map<String, Object> trackData = new HashMap<>();
        trackData.put("itemId", id);
        // The dedup key is the zero-based position, but the sent sequence is one-based: position 0
        // goes out as sequen 1.
        trackData.put("sequen", position + 1);
        Tracker.getInstance().trackEventWithExtras("show_newitempre_item", "newitempre", trackData);
    }

    @Override
    public boolean onEventNotify(String title, View view, int position, Object... objs) {
        try {
            if ("show_newitempre_item".equals(title)) {
                if (objs == null || objs.length < 1) return false;
                // The int position widens to long for the set; objs[0] must hold a boxed Long,
                // otherwise the cast throws and the catch below only logs it.
                trackPreItemExposure(position, (long) objs[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
