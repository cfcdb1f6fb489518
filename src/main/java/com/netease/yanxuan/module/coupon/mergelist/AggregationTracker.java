/*
 * Each method packs its arguments, if any, into a map and reports one named click or show event in
 * the aggregation category through the shared EventTracker instance. The methods hold no state, so
 * they can be called in any order.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import java.util.HashMap;

import analytics.EventTracker;

/**
 * Static helpers that send events in the "aggregation" category, all through trackEvent.
 */
public class AggregationTracker {
    /**
     * Passes a null payload, so this event carries no extra fields.
     */
    public static void trackGoToCart() {
        EventTracker.getInstance().trackEvent("click_aggregation_gotocart", "aggregation", null);
    }

    public static void trackFilterPrice() {
        EventTracker.getInstance().trackEvent("click_aggregation_filterprice", "aggregation", null);
    }

    /**
     * The position is sent under the key "sequen" and the profile under "extra", the same keys
     * trackGuessLikeClick uses.
     */
    public static void trackItemShow(long itemid, int position, Object profile) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("itemId", itemid);
        data.put("sequen", position);
        data.put("extra", profile);
        EventTracker.getInstance().trackEvent("show_aggregation_itemshow", "aggregation", data);
    }

    public static void trackPriceRange(String range) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("label", range);
        EventTracker.getInstance().trackEvent("click_aggregation_pricerange", "aggregation", data);
    }

    public static void trackGetCoupon(long type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", type);
        EventTracker.getInstance().trackEvent("click_aggregation_getcoupon", "aggregation", data);
    }

    public static void trackGuessLikeClick(long itemId, int position, Object extra) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("sequen", position);
        data.put("extra", extra);
        EventTracker.getInstance().trackEvent("click_aggregation_guesslike_item", "aggregation", data);
    }

    /**
     * The SKU id string goes under "id", next to the numeric "itemId", and the abTest object goes
     * under "extra".
     */
    public static void trackAddToCart(long itemId, String skuId, Object abTest) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("id", skuId);
        data.put("extra", abTest);
        EventTracker.getInstance().trackEvent("click_aggregation_addtocart", "aggregation", data);
    }
}
