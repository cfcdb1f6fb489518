/*
 * Sends analytics events for the order detail page through the shared Tracker singleton, along
 * with a few events filed under the default page: gift coupon, history and the floating red
 * packet. The static methods report on every call. The instance methods deduplicate exposures
 * through the boolean fields and the set of guess-you-like positions. resetBookTimeShown and
 * clearGuessLikeShown let book-time and guess-you-like exposures be reported again. The
 * points-exchange and subscribe flags stay set for the life of the instance.
 */
package order.tracking;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import yxs.core.Tracker;

public class OrderDetailTracker {
    public boolean pointsExchangeShown;
    public boolean subscribeShown;
    public boolean bookTimeShown;
    /**
     * Positions (sequen) already reported; cleared only by clearGuessLikeShown.
     */
    public Set<Integer> guessLikeShownIds;

    public OrderDetailTracker() {
        this.pointsExchangeShown = false;
        this.subscribeShown = false;
        this.bookTimeShown = false;
        this.guessLikeShownIds = new HashSet<>();
    }

    public static void clickGiftCoupon() {
        Tracker.getInstance().trackEvent("click_default_giftcoupon", "default");
    }

    public static void clickHistory() {
        Tracker.getInstance().trackEvent("click_default_history", "default");
    }

    /**
     * Reported under the default page, like the other red packet, gift coupon and history events.
     */
    public static void clickSuspensionRedPacket(final int type, final int id) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", type);
        it.put("id", id);
        Tracker.getInstance().trackEventWithExtras("click_default_suspensionredpacket", "default", it);
    }

    /**
     * The id is sent under the key orderId.
     */
    public static void clickBarcode(final long id) {
        final Map<String, Object> it = new HashMap<>();
        it.put("orderId", id);
        Tracker.getInstance().trackEventWithExtras("click_orderdetail_barcode", "orderdetail", it);
    }

    public static void clickBookTime() {
        Tracker.getInstance().trackEvent("click_orderdetail_booktime", "orderdetail");
    }

    /**
     * source is sent under the key type, matching showCashOut.
     */
    public static void clickCashOut(final int source) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", source);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_cashout", "orderdetail", it);
    }

    public static void clickCopy() {
        Tracker.getInstance().trackEvent("click_orderdetail_copy", "orderdetail");
    }

    public static void clickOrderManage(final String manageName) {
        final Map<String, Object> it = new HashMap<>();
        it.put("name", manageName);
        Tracker.getInstance().trackEventWithExtras("click_orderdetail_ordermanage", "orderdetail", it);
    }

    /**
     * Uses the TextView's text as the name; any other view, or null, reports an empty name.
     */
    public static void clickOrderManageFromView(final View view) {
        String manageName = "";
        if (view instanceof TextView) {
            manageName = ((TextView) view).getText().toString();
        }
        clickOrderManage(manageName);
    }

    public static void clickSubscribe() {
        Tracker.getInstance().trackEvent("click_orderdetail_subscribe", "orderdetail");
    }

    public static void showHistory() {
        Tracker.getInstance().trackEvent("show_default_history", "default");
    }

    public static void showSuspensionRedPacket(final int type, final int id) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", type);
        it.put("id", id);
        Tracker.getInstance().trackEventWithExtras("show_default_suspensionredpacket", "default", it);
    }

    /**
     * There is no deduplication, so each call reports even for repeated positions.
     */
    public static void showBoughtItem(final long skuId, final int sequen) {
        final Map<String, Object> it = new HashMap<>();
        it.put("itemId", skuId);
        it.put("sequen", sequen);
        Tracker.getInstance().trackEventWithExtras("show_orderdetail_bought_item", "orderdetail", it);
    }

    public static void showCashOut(final int type) {
        final Map<String, Object> it = new HashMap<>();
        it.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_orderdetail_cashout", "orderdetail", it);
    }

    public static void showOrderManage(final String name) {
        final Map<String, Object> it = new HashMap<>();
        it.put("name", name);
        Tracker.getInstance().trackEventWithExtras("show_orderdetail_ordermanage", "orderdetail", it);
    }

    /**
     * gratis only chooses the to-page variant; the event name and extras are the same either way,
     * and repeated clicks are not deduplicated.
     */
    public void clickPointsExchange(final long orderId, final boolean gratis) {
        final Map<String, Object> it = new HashMap<>();
        it.put("orderId", orderId);
        if (gratis) {
            Tracker.getInstance().trackToPageEventWithExtras("click_orderdetail_pointsexchange", "orderdetail", it);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_orderdetail_pointsexchange", "orderdetail", it);
        }
    }

    /**
     * Lets the next showBookTime call report again, e.g. after the section is rebuilt.
     */
    public void resetBookTimeShown() {
        this.bookTimeShown = false;
    }

    public void clearGuessLikeShown() {
        this.guessLikeShownIds.clear();
    }

    public void showBookTime() {
        if (this.bookTimeShown) {
            return;
        }
        this.bookTimeShown = true;
        Tracker.getInstance().trackEvent("show_orderdetail_booktime", "orderdetail");
    }

    /**
     * Note the argument order (orderId, sequen, itemId), which differs from the delivery tracker;
     * deduplication is keyed by sequen alone, and a null rcmdVer becomes an empty string.
     */
    public void showGuessLikeItem(final long orderId, final int sequen, final long itemId, final String rcmdVer) {
        if (this.guessLikeShownIds.contains(sequen)) {
            return;
        }
        this.guessLikeShownIds.add(sequen);
        final Map<String, Object> it = new HashMap<>();
        it.put("orderId", orderId);
        it.put("itemId", itemId);
        it.put("sequen", sequen);
        it.put("rcmdVer", (rcmdVer != null) ? rcmdVer : "");
        Tracker.getInstance().trackEventWithExtras("show_orderdetail_guesslike_item", "orderdetail", it);
    }

    /**
     * The flag ignores id, so after the first report a call with a different order id is dropped
     * too.
     */
    public void showPointsExchange(final long id) {
        if (this.pointsExchangeShown) {
            return;
        }
        this.pointsExchangeShown = true;
        final Map<String, Object> it = new HashMap<>();
        it.put("orderId", id);
        Tracker.getInstance().trackEventWithExtras("show_orderdetail_pointsexchange", "orderdetail", it);
    }

    public void showSubscribe() {
        if (this.subscribeShown) {
            return;
        }
        this.subscribeShown = true;
        Tracker.getInstance().trackEvent("show_orderdetail_subscribe", "orderdetail");
    }
}
