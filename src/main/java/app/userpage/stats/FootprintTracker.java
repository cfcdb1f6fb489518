/*
 * Reports that a footprint item was shown, sending its position and item id as extras under the
 * footprint page.
 */
package app.userpage.stats;

import yxs.core.Tracker;

import java.util.HashMap;

public class FootprintTracker {
    public static void reportFootprintShow(int sequen, long itemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sequen", sequen);
        map.put("itemId", itemId);
        Tracker.getInstance().trackEventWithExtras("show_footprint_item", "footprint", map);
    }
}
