/*
 * Reports delivery-page analytics events under the "delivery" category through the shared
 * EventTracker singleton. Static methods report a click on every call. Show events are instance
 * methods that keep per-instance flags or a set of positions, so each exposure is reported once
 * for the lifetime of the tracker object. Callers must reuse one instance for that suppression to
 * hold.
 */
package app.track.order;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.EventTracker;

public class DeliveryTracker {

    public static void clickCopy() {
        EventTracker.getInstance().trackSimple("click_delivery_copy", "delivery");
    }

    public static void clickGetCode() {
        EventTracker.getInstance().trackSimple("click_delivery_getcode", "delivery");
    }

    public static void clickSubscribe() {
        EventTracker.getInstance().trackSimple("click_delivery_subscribe", "delivery");
    }

    /**
     * Positions already reported by showGuessLikeItem. Nothing in this class clears the set, so
     * each position is reported at most once per instance.
     */
    public Set<Integer> mShownGuessItems = new HashSet<>();
    public void showGuessLikeItem(long orderId, long packageId, long itemId, int sequen, String rcmdVer,
                                  JSONObject eventRemark) {
        // Deduplication keys on the position, not the item. After sequen 3 is reported for item
        // 100, a later call with sequen 3 and item 200 returns without tracking.
        if (mShownGuessItems.contains(sequen)) {
            return;
        }

        mShownGuessItems.add(sequen);
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        // A null recommendation version is sent as an empty string, so the "rcmdVer" key is
        // present in every event.
        params.put("rcmdVer", rcmdVer != null ? rcmdVer : "");
        params.put("orderId", orderId);
        params.put("packageId", packageId);
        params.put("extra", eventRemark);

        EventTracker.getInstance().trackWithParams("show_delivery_guesslike_item", "delivery", params);
    }

    public static void clickGuessLikeItem(long orderId, long packageId, long itemId, int sequen, String rcmdVer,
                                          JSONObject eventRemark) {
        // Click events at position zero or below are dropped. The show method has no such check,
        // so exposures at those positions are still reported.
        if (sequen <= 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        params.put("rcmdVer", rcmdVer != null ? rcmdVer : "");
        params.put("orderId", orderId);
        params.put("packageId", packageId);
        params.put("extra", eventRemark);

        EventTracker.getInstance().trackAsyncWithParams("click_delivery_guesslike_item", "delivery", params);
    }

    /**
     * Set by the first showSubscribe call and never reset in this class, while clickSubscribe is
     * static and reports every click.
     */
    public boolean mIsSubscribeShown = false;
    public void showSubscribe() {
        if (mIsSubscribeShown) {
            return;
        }

        mIsSubscribeShown = true;
        EventTracker.getInstance().trackSimple("show_delivery_subscribe", "delivery");
    }

    public boolean mIsDeliveryCodeShown = false;
    public void showGetCode() {
        if (mIsDeliveryCodeShown) {
            return;
        }

        mIsDeliveryCodeShown = true;
        EventTracker.getInstance().trackSimple("show_delivery_getcode", "delivery");
    }
}
