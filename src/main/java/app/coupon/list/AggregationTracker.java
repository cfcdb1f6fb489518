/*
 * Static helpers that report clicks and item impressions on the aggregation page to the shared
 * Tracker. Each call uses the page name "aggregation" and passes a map of extras, or null when
 * there is nothing to add.
 */
package app.coupon.list;

import yxs.core.Tracker;

import java.util.HashMap;

public class AggregationTracker {

    public static void trackAddToCart(long itemId, String itemIndex, Object preferPayInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        // The item index goes under the key "id", while the numeric item id uses "itemId".
        params.put("id", itemIndex);
        params.put("extra", preferPayInfo);
        Tracker.getInstance().trackEventWithExtras("click_aggregation_addtocart", "aggregation", params);
    }

    public static void trackFilterPrice() {
        Tracker.getInstance().trackEventWithExtras("click_aggregation_filterprice", "aggregation", null);
    }

    public static void trackGetCoupon(long couponId) {
        HashMap<String, Object> params = new HashMap<>();
        // The coupon id is sent under the key "type".
        params.put("type", couponId);
        Tracker.getInstance().trackEventWithExtras("click_aggregation_getcoupon", "aggregation", params);
    }

    public static void trackGoToCart() {
        // Unlike the other clicks, going to the cart is sent as a to-page event.
        Tracker.getInstance().trackToPageEventWithExtras("click_aggregation_gotocart", "aggregation", null);
    }

    public static void trackPriceRange(String label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", label);
        Tracker.getInstance().trackEventWithExtras("click_aggregation_pricerange", "aggregation", params);
    }

    public static void trackItemShow(long itemId, int index, Object preferPayInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", index);
        params.put("extra", preferPayInfo);
        Tracker.getInstance().trackEventWithExtras("show_aggregation_itemshow", "aggregation", params);
    }

}
