/*
 * Reports order-detail analytics events through the EventTracker singleton. Most events go under
 * "orderdetail", and the history and gift-coupon events go under "default". Static methods report
 * clicks and simple exposures on every call. Instance methods guard exposures with flags or a set
 * of positions, so each is reported once per tracker instance. resetBookTimeShown and
 * resetGuessLikeItems reopen book-time and guess-like reporting; the points-exchange and subscribe
 * flags have no reset in this class.
 */
package app.track.order;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import app.util.JsonUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.EventTracker;

public class OrderDetailTracker {

    public static void clickCopy() {
        EventTracker.getInstance().trackSimple("click_orderdetail_copy", "orderdetail");
    }

    /**
     * The history events use the category "default" and event names prefixed with "default", not
     * "orderdetail".
     */
    public static void showHistory() {
        EventTracker.getInstance().trackSimple("show_default_history", "default");
    }

    public static void clickHistory() {
        EventTracker.getInstance().trackSimple("click_default_history", "default");
    }

    public static void showKeep() {
        // A null map is passed as the parameters rather than an empty one.
        EventTracker.getInstance().trackWithParams("show_orderdetail_keep", "orderdetail", null);
    }

    public static void clickKeep(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", type);
        EventTracker.getInstance().trackWithParams("click_orderdetail_keep", "orderdetail", params);
    }

    public static void showWbpqp() {
        EventTracker.getInstance().trackSimple("show_orderdetail_wbpqp", "orderdetail");
    }

    public static void clickGiftCoupon() {
        EventTracker.getInstance().trackSimple("click_default_giftcoupon", "default");
    }

    public static void clickBarcode(long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        EventTracker.getInstance().trackWithParams("click_orderdetail_barcode", "orderdetail", params);
    }

    public static void showDingdanTixianNew() {
        EventTracker.getInstance().trackSimple("show_orderdetail_dingdantixiannew", "orderdetail");
    }

    public static void clickDingdanTixianNew() {
        EventTracker.getInstance().trackSimple("click_orderdetail_dingdantixiannew", "orderdetail");
    }

    public static void showOrderManage(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("show_orderdetail_ordermanage", "orderdetail", params);
    }

    /**
     * When the tapped view is a TextView, which includes Button, its text becomes the label. Any
     * other view, and a null view, reports an empty name.
     */
    public static void clickOrderManageFromView(View view) {
        String name = "";
        if (view instanceof TextView) {
            name = ((TextView) view).getText().toString();
        }
        clickOrderManage(name);
    }

    public static void clickOrderManage(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        EventTracker.getInstance().trackWithParams("click_orderdetail_ordermanage", "orderdetail", params);
    }

    public static void showCashout(int type, JSONObject extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The extra object is passed through JsonUtil.toJsonSafe before being stored, whereas the
        // delivery tracker stores its JSONObject directly.
        params.put("extra", JsonUtil.toJsonSafe(extra));
        EventTracker.getInstance().trackWithParams("show_orderdetail_cashout", "orderdetail", params);
    }

    public static void clickCashout(int type, JSONObject extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("extra", JsonUtil.toJsonSafe(extra));
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_cashout", "orderdetail", params);
    }

    public static void showDjdjModule() {
        EventTracker.getInstance().trackSimple("show_orderdetail_djdjfwbz_module", "orderdetail");
    }

    public static void clickDjdjModule(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_orderdetail_djdjfwbz_module", "orderdetail", params);
    }

    public static void showDjdjFeedback() {
        EventTracker.getInstance().trackSimple("show_orderdetail_djdjfwbz_feedback", "orderdetail");
    }

    public static void showMoutaiPointBanner(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("show_orderdetail_moutaipointbanner", "orderdetail", params);
    }

    public static void clickMoutaiPointBanner(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_moutaipointbanner", "orderdetail", params);
    }

    /**
     * The position is sent under "sequen". There is no deduplication, so every call reports.
     */
    public static void showBoughtItem(long itemId, int sequence) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        params.put("sequen", sequence);
        EventTracker.getInstance().trackWithParams("show_orderdetail_bought_item", "orderdetail", params);
    }

    /**
     * Only the first showPointsExchange call per instance reports, whatever orderId later calls
     * pass.
     */
    public boolean mIsPointsExchangeShown = false;
    public void showPointsExchange(long orderId) {
        if (mIsPointsExchangeShown) {
            return;
        }

        mIsPointsExchangeShown = true;
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        EventTracker.getInstance().trackWithParams("show_orderdetail_pointsexchange", "orderdetail", params);
    }

    /**
     * The subscribe exposure reports once per instance, while clickSubscribe is static and reports
     * every click.
     */
    public boolean mIsSubscribeShown = false;
    public void showSubscribe() {
        if (mIsSubscribeShown) {
            return;
        }

        mIsSubscribeShown = true;
        EventTracker.getInstance().trackSimple("show_orderdetail_subscribe", "orderdetail");
    }

    public static void clickSubscribe() {
        EventTracker.getInstance().trackSimple("click_orderdetail_subscribe", "orderdetail");
    }

    /**
     * The flag only selects the tracker method: true sends through trackAsyncWithParams and false
     * through trackWithParams, with the same event name and parameters.
     */
    public void clickPointsExchange(long orderId, boolean isSyncTrack) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (isSyncTrack) {
            EventTracker.getInstance().trackAsyncWithParams("click_orderdetail_pointsexchange", "orderdetail", params);
        } else {
            EventTracker.getInstance().trackWithParams("click_orderdetail_pointsexchange", "orderdetail", params);
        }
    }

    /**
     * This guard uses mIsBookTimeShown, which is declared further down. Field initialisers run at
     * construction, before any method call, so the order in the source has no effect.
     */
    public void showBookTime() {
        if (mIsBookTimeShown) {
            return;
        }

        mIsBookTimeShown = true;
        EventTracker.getInstance().trackSimple("show_orderdetail_booktime", "orderdetail");
    }

    public static void clickBookTime() {
        EventTracker.getInstance().trackSimple("click_orderdetail_booktime", "orderdetail");
    }

    public boolean mIsBookTimeShown = false;

    /**
     * Clearing the flag lets the next showBookTime call report again.
     */
    public void resetBookTimeShown() {
        mIsBookTimeShown = false;
    }

    /**
     * Positions reported by showGuessLikeItem; resetGuessLikeItems empties the set. Deduplication
     * is by position: after sequen 2 is reported, another call with sequen 2 and a different
     * itemId is suppressed until the next reset.
     */
    public Set<Integer> mShownGuessItems = new HashSet<Integer>();
    public void showGuessLikeItem(long orderId, int sequen, long itemId, String rcmdVer) {
        if (mShownGuessItems.contains(sequen)) {
            return;
        }

        mShownGuessItems.add(sequen);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("itemId", itemId);
        params.put("sequen", sequen);
        // A null recommendation version is sent as an empty string.
        params.put("rcmdVer", rcmdVer != null ? rcmdVer : "");

        EventTracker.getInstance().trackWithParams("show_orderdetail_guesslike_item", "orderdetail", params);
    }

    public void resetGuessLikeItems() {
        mShownGuessItems.clear();
    }
}
