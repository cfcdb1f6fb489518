/*
 * Static helpers that report home, order-list, dialog, push and webview events. Each builds its
 * fields, mostly in a HashMap, and hands them to EventTracker; the second-floor click instead uses
 * an EventBuilderFactory builder. The order-list guess-like methods choose their event name by
 * looking up the order tag in a SparseArray, and they send nothing for a tag that has no entry.
 */
package app.scm;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.account.UserSession;
import analytics.EventBuilderFactory;
import analytics.EventTracker;

public class TrackEvents {
    public static void clickSecondFloor(int typeId) {
        // Fields are added through the builder chain rather than a map, and the name passed to
        // send has no click_ prefix.
        EventBuilderFactory.newBuilder("index")
                .put("type", typeId)
                .put("userType", getUserType())
                .send("index_2ndfloor");
    }

    public static void showSecondFloor(String url) {
        HashMap map = new HashMap();
        map.put("url", url);
        map.put("userType", getUserType());
        EventTracker.getInstance().trackWithParams("show_index_2ndfloor", "index", map);
    }

    //订单列表猜你喜欢：全部、待付款、待发货、已发货
    public static SparseArray<String> clickEventNames = new SparseArray<String>() {
        {
            // Tags 0, 1, 3 and 4 are mapped; tag 2 has no entry here or in showEventNames.
            put(0, "click_orderlist_guesslike_all");
            put(1, "click_orderlist_guesslike_daifukuan");
            put(3, "click_orderlist_guesslike_daifahuo");
            put(4, "click_orderlist_guesslike_yifahuo");
        }
    };

    //订单列表猜你喜欢：全部、待付款、待发货、已发货
    public static SparseArray<String> showEventNames = new SparseArray<String>() {
        {
            put(0, "show_orderlist_guesslike_all");
            put(1, "show_orderlist_guesslike_daifukuan");
            put(3, "show_orderlist_guesslike_daifahuo");
            put(4, "show_orderlist_guesslike_yifahuo");
        }
    };

    public static void clickOrderListGuessLike(long itemId, int sequence, String rcmdVersion, int orderTag, JSONObject extra) {
        // SparseArray.get returns null for an unmapped tag, and TextUtils.isEmpty treats null as
        // empty. For example, orderTag 3 yields click_orderlist_guesslike_daifahuo, while orderTag
        // 2 reports nothing.
        String eventName = clickEventNames.get(orderTag);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        HashMap map = new HashMap();
        map.put("itemId", itemId);
        map.put("userType", getUserType());
        map.put("sequen", sequence);
        // The recommendation version goes under the key version here, whereas ScmTracker's
        // guess-like events use rcmdVer.
        map.put("version", rcmdVersion);
        map.put("extra", extra);
        // Clicks use trackAsyncWithParams; the matching exposure below uses trackWithParams.
        EventTracker.getInstance().trackAsyncWithParams(eventName, "orderlist", map);
    }

    public static void showOrderListGuessLike(long itemId, int sequence, String rcmdVersion, int orderTag, JSONObject extra) {
        String eventName = showEventNames.get(orderTag);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        HashMap map = new HashMap();
        map.put("itemId", itemId);
        map.put("userType", getUserType());
        map.put("sequen", sequence);
        map.put("version", rcmdVersion);
        map.put("extra", extra);
        EventTracker.getInstance().trackWithParams(eventName, "orderlist", map);
    }

    /**
     * Returns 1 when UserSession.isFlag() is true and 0 otherwise, matching
     * ScmTracker.getUserType.
     */
    public static int getUserType() {
        return UserSession.isFlag() ? 1 : 0;
    }

    public static void showCrmFloatDialog(String opOrderId) {
        HashMap map = new HashMap();
        map.put("opOrderId", opOrderId);
        EventTracker.getInstance().trackWithParams("show_index_crm_floatdialog", "index", map);
    }

    public static void clickCrmFloatDialog(String opOrderId) {
        HashMap map = new HashMap();
        map.put("opOrderId", opOrderId);
        EventTracker.getInstance().trackAsyncWithParams("click_index_crm_floatdialog", "index", map);
    }

    public static void clickPushOnSetPopDialog() {
        EventTracker.getInstance().trackSimple("click_pushonset_popdialog_gotoset", "default");
    }

    public static void showPushOnSetPopDialog() {
        EventTracker.getInstance().trackSimple("show_pushonset_popdialog", "default");
    }

    public static void showNewMemberBenefit(boolean freeChinaHouse) {
        // freeChinaHouse only selects between the two event names; no parameters are sent.
        EventTracker.getInstance().trackSimple(freeChinaHouse ? "show_index_fcnewmemberbenefit" : "show_index_newmemberbenefit", "index");
    }

    public static void clickNewMemberBenefit(boolean freeChinaHouse) {
        EventTracker.getInstance().trackSimpleAsync(freeChinaHouse ? "click_index_fcnewmemberbenefit":"click_index_newmemberbenefit", "index");
    }

    /**
     * 点击推送弹框关闭
     */
    public static void clickPushDialogClose(String source){
        HashMap map = new HashMap();
        // The source string is reported under the key name.
        map.put("name",source);
        EventTracker.getInstance().trackWithParams("click_other_pushdialog_close","default",map);
    }

    /**
     * 点击推送弹框跳转设置
     */
    public static void clickPushDialogSetting(String source){
        HashMap map = new HashMap();
        map.put("name",source);
        EventTracker.getInstance().trackWithParams("click_other_pushdialog_jumpsetting","default",map);
    }

    /**
     * WebView 加载失败上报
     */
    public static void showWebviewLoadFailed(int containerId, String layout) {
        Map map = new HashMap();
        // containerId is sent under the key type and layout under the key url.
        map.put("type", containerId);
        map.put("url", layout);
        EventTracker.getInstance().trackWithParams("special_webview_loadfailed", "webview", map);
    }

    public static void showSaleView(String layout) {
        Map map = new HashMap();
        map.put("url", layout);
        // layout is sent under url with page sale, and trackWithFlags receives true and then false
        // as its two extra flags.
        EventTracker.getInstance().trackWithFlags("view_sale", "sale", map, true, false);
    }

}
