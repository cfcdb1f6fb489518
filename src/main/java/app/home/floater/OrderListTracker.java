/*
 * Static helpers that send tracking events through the shared Tracker instance for the home page's
 * second floor, partner, CRM float and new-member benefit, the order list's guess-you-like items,
 * push-permission dialogs, WebView load failures and sale page views. Several attach a userType
 * derived from session state. The guess-like pair looks up its event name in two tables keyed by
 * order-list status and sends nothing for a status without an entry. Apart from those two tables,
 * nothing is kept between calls.
 */
package app.home.floater;

import android.text.TextUtils;
import android.util.SparseArray;

import app.prefs.accessors.UserSession2;
import yxs.core.Tracker;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页、订单列表、推送弹窗等相关的埋点
 */
public class OrderListTracker {

    /**
     * Click event names by order-list status, filled by an anonymous-subclass initializer; only
     * statuses 0, 1, 3 and 4 have entries.
     */
    public static SparseArray<String> guessLikeClickEvents = new SparseArray<String>() {{
        put(0, "click_orderlist_guesslike_all");
        put(1, "click_orderlist_guesslike_daifukuan");
        put(3, "click_orderlist_guesslike_daifahuo");
        put(4, "click_orderlist_guesslike_yifahuo");
    }};

    /**
     * Exposure counterpart of the click table with the same status keys, so a status has both
     * names or neither.
     */
    public static SparseArray<String> guessLikeShowEvents = new SparseArray<String>() {{
        put(0, "show_orderlist_guesslike_all");
        put(1, "show_orderlist_guesslike_daifukuan");
        put(3, "show_orderlist_guesslike_daifahuo");
        put(4, "show_orderlist_guesslike_yifahuo");
    }};

    public static int getUserType() {
        // 1 when UserSession2 reports the session ready, otherwise 0.
        return UserSession2.isSessionReady() ? 1 : 0;
    }

    public static void showUserFloorExposure(String url) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("url", url);
        extras.put("userType", getUserType());
        Tracker.getInstance().trackEventWithExtras("show_index_2ndfloor", "index", extras);
    }

    public static void showPartnerExposure() {
        Tracker.getInstance().trackEvent("show_index_partner", "index");
    }

    public static void trackUserFloorClick() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("userType", getUserType());
        Tracker.getInstance().trackToPageEventWithExtras("click_index_2ndfloor", "index", extras);
    }

    public static void showOrderGuessLikeExposure(long id, int position, String version, int status, JSONObject extra) {
        // SparseArray.get returns null for a missing key such as status 2, and TextUtils.isEmpty
        // treats null as empty, so no event is sent.
        String event = guessLikeShowEvents.get(status);
        if (TextUtils.isEmpty(event)) return;

        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", id);
        extras.put("userType", getUserType());
        extras.put("sequen", position);
        extras.put("version", version);
        extras.put("extra", extra);
        // Exposures use the plain event call under the orderlist category; the matching click
        // below uses the page-event call with the same extras.
        Tracker.getInstance().trackEventWithExtras(event, "orderlist", extras);
    }

    public static void trackOrderGuessLikeClick(long id, int position, String version, int status, JSONObject extra) {
        String event = guessLikeClickEvents.get(status);
        if (TextUtils.isEmpty(event)) return;

        Map<String, Object> extras = new HashMap<>();
        extras.put("itemId", id);
        extras.put("userType", getUserType());
        extras.put("sequen", position);
        extras.put("version", version);
        extras.put("extra", extra);
        Tracker.getInstance().trackToPageEventWithExtras(event, "orderlist", extras);
    }

    /**
     *  开启推送弹窗曝光
     */
    public static void showPushDialogExposure() {
        Tracker.getInstance().trackEvent("show_pushonset_popdialog", "default");
    }

    /**
     * 其他页面弹窗 关闭点击
     * @param name
     */
    public static void trackPushDialogCloseClick(String name) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("name", name);
        // The close and setting clicks send the same name extra and differ only in event name.
        Tracker.getInstance().trackEventWithExtras("click_other_pushdialog_close", "default", extras);
    }

    /**
     * 其他页面弹窗 设置点击
     * @param name
     */
    public static void trackPushDialogSettingClick(String name) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("name", name);
        Tracker.getInstance().trackEventWithExtras("click_other_pushdialog_jumpsetting", "default", extras);
    }

    /**
     * 去设置点击
     */
    public static void trackPushSettingGotoClick() {
        Tracker.getInstance().trackEvent("click_pushonset_popdialog_gotoset", "default");
    }

    /**
     * 点击CRM配置的浮层
     */
    public static void trackCrmFloatDialogClick(String opOrderId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("opOrderId", opOrderId);
        // The click goes through the page-event call; the exposure below uses the plain call with
        // the same opOrderId extra.
        Tracker.getInstance().trackToPageEventWithExtras("click_index_crm_floatdialog", "index", extras);
    }

    /**
     * CRM配置的浮层曝光
     *
     */
    public static void showCrmFloatDialog(String opOrderId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("opOrderId", opOrderId);
        Tracker.getInstance().trackEventWithExtras("show_index_crm_floatdialog", "index", extras);
    }

    public static void showNewMemberBenefitExposure(boolean isNewCard) {
        // isNewCard selects the fc-prefixed event name, and the click method below makes the same
        // choice.
        String name = isNewCard ? "show_index_fcnewmemberbenefit" : "show_index_newmemberbenefit";
        Tracker.getInstance().trackEvent(name, "index");
    }

    public static void trackNewMemberBenefitClick(boolean isNewCard) {
        String name = isNewCard ? "click_index_fcnewmemberbenefit" : "click_index_newmemberbenefit";
        Tracker.getInstance().trackToPageEvent(name, "index");
    }

    /**
     * WebView加载失败
     * @param errorCode
     */
    public static void trackWebViewLoadFailed(int errorCode, String url) {
        Map<String, Object> extras = new HashMap<>();
        // The error code is sent under the key type.
        extras.put("type", errorCode);
        extras.put("url", url);

        Tracker.getInstance().trackEventWithExtras("special_webview_loadfailed", "webview", extras);
    }

    /**
     * sale 页面浏览
     */
    public static void trackSaleViewClick(String url) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("url", url);
        // Unlike the other helpers here, this goes through trackEventFlags with the flags passed
        // as true and false.
        Tracker.getInstance().trackEventFlags("view_sale", "sale", extras, true, false);
    }
}
