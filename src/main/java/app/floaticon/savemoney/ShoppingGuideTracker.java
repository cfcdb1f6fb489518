/*
 * Sends shopping-guide exposure and click events with the same extras: item id, page type, whether
 * a user session is ready (1 or 0), type and label.
 */
package app.floaticon.savemoney;

import app.prefs.accessors.UserSession2;
import yxs.core.Tracker;

import java.util.HashMap;

/**
 * 购物导航的点击与曝光埋点
 */
public class ShoppingGuideTracker {
    public static void trackShow(long itemId, int from, long type, String label) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("from", from);
        map.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        map.put("type", type);
        map.put("label", label);
        Tracker.getInstance().trackEventWithExtras("show_default_shoppingguide", "default", map);
    }

    public static void trackClick(long itemId, int from, long type, String label) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("from", from);
        map.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        map.put("type", type);
        map.put("label", label);
        // Clicks go through the page-event tracking call, unlike trackShow.
        Tracker.getInstance().trackToPageEventWithExtras("click_default_shoppingguide", "default", map);
    }
}
