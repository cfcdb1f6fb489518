/*
 * Sends analytics events for the delivery page through the shared Tracker singleton. The static
 * click methods report on every call. The instance show methods report each exposure once per
 * tracker: they use boolean flags for the code and subscribe entries and a set of seen positions
 * for guess-you-like items. None of these can be reset, so a fresh instance is needed before they
 * report again.
 */
package order.tracking;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import yxs.core.Tracker;

public class DeliveryTracker {
    public boolean getCodeShown;
    /**
     * Holds positions (sequen), not item ids, of guess-you-like items already reported by this
     * instance.
     */
    public Set<Integer> guessLikeShownIds;
    public boolean subscribeShown;

    public DeliveryTracker() {
        this.getCodeShown = false;
        this.subscribeShown = false;
        this.guessLikeShownIds = new HashSet<>();
    }

    public static void clickCopy() {
        Tracker.getInstance().trackEvent("click_delivery_copy", "delivery");
    }

    public static void clickGetCode() {
        Tracker.getInstance().trackEvent("click_delivery_getcode", "delivery");
    }

    /**
     * Positions of zero or below are dropped; a null rcmdVer is sent as an empty string, and it
     * uses the to-page variant, unlike the exposure event.
     */
    public static void clickGuessLikeItem(final long orderId, final long packageId, final long itemId, final int sequen, final String rcmdVer, final JSONObject jsonObject) {
        if (sequen <= 0) {
            return;
        }
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", itemId);
        it.put("sequen", sequen);
        it.put("rcmdVer", (rcmdVer != null) ? rcmdVer : "");
        it.put("orderId", orderId);
        it.put("packageId", packageId);
        it.put("extra", jsonObject);
        Tracker.getInstance().trackToPageEventWithExtras("click_delivery_guesslike_item", "delivery", it);
    }

    public static void clickSubscribe() {
        Tracker.getInstance().trackEvent("click_delivery_subscribe", "delivery");
    }

    /**
     * The flag is set before sending, so only the first call per instance reports.
     */
    public void showGetCode() {
        if (this.getCodeShown) {
            return;
        }
        this.getCodeShown = true;
        Tracker.getInstance().trackEvent("show_delivery_getcode", "delivery");
    }

    /**
     * Deduplicates by position alone: a different item shown at an already-seen sequen is not
     * reported, and unlike the click there is no check for sequen at or below zero.
     */
    public void showGuessLikeItem(final long orderId, final long packageId, final long itemId, final int sequen, final String rcmdVer, final JSONObject jsonObject) {
        if (this.guessLikeShownIds.contains(sequen)) {
            return;
        }
        this.guessLikeShownIds.add(sequen);
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", itemId);
        it.put("sequen", sequen);
        it.put("rcmdVer", (rcmdVer != null) ? rcmdVer : "");
        it.put("orderId", orderId);
        it.put("packageId", packageId);
        it.put("extra", jsonObject);
        Tracker.getInstance().trackEventWithExtras("show_delivery_guesslike_item", "delivery", it);
    }

    public void showSubscribe() {
        if (this.subscribeShown) {
            return;
        }
        this.subscribeShown = true;
        Tracker.getInstance().trackEvent("show_delivery_subscribe", "delivery");
    }
}
