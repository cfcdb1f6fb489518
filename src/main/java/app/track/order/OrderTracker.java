/*
 * Sends order-flow analytics events to the shared Tracker singleton. Each method builds a small
 * extras map and passes it with an event id and a page name: orderconfirm, orderresult, payselect
 * or default. Static methods keep no state, and each call sends one event. The instance methods
 * that check the boolean fields or shownItemIds send their exposure event at most once per
 * OrderTracker object, so the flags only deduplicate if the caller keeps one instance for the
 * screen's lifetime. Some methods use the trackToPage variants instead, and clickResultMarketing
 * and clickScratchingCardResult choose between the two paths on each call.
 */
package app.track.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.home.notice.NoticeVO;
import com.netease.yanxuan.module.pay.OrderCommodityType;

import app.prefs.accessors.UserSession2;
import app.util3.JsonUtil;
import util.collection.CollectionUtils2;
import yxs.core.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only the instance fields below carry state, and static members never touch them, so each
 * OrderTracker object deduplicates independently of any other.
 */
public class OrderTracker {
    /**
     * Set by showResultMarketing on its first call and never cleared in this class, so reporting
     * the marketing exposure again needs a new instance or an external write to this public field.
     */
    public boolean marketingShown = false;
    /**
     * Set by showResultInvite before it sends, so later calls on the same instance return early
     * whatever status they pass.
     */
    public boolean inviteShown = false;
    /**
     * Set by showResultSubscribe on its first call; nothing in this class resets it.
     */
    public boolean subscribeShown = false;
    /**
     * Set by showConfirmExpress only after a non-empty notice list has been sent, so calls with
     * empty lists leave it false.
     */
    public boolean expressShown = false;
    /**
     * The only flag with a reset method: resetBookTimeShown clears it so showConfirmBookTimeOnce
     * reports again.
     */
    public boolean bookTimeShown = false;
    /**
     * Holds the sequen positions already reported by showResultItem, not item ids. It gains one
     * entry per distinct position and is never cleared here.
     */
    public Set<Integer> shownItemIds = new HashSet<>();

    /**
     * items is sent under the name key, alongside the session-based userType.
     */
    public static void clickPaySelectPopup(String items) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("name", items);
        // userType is 1 when UserSession2 reports a ready session and 0 otherwise.
        // showConfirmQefPopup, showPaySelectQefPopup and clickConfirmQefPopup compute it the same
        // way.
        extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("click_payselect_qefpopup", "payselect", extras);
    }

    public static void clickResultQefPopup() {
        Tracker.getInstance().trackToPageEvent("click_orderresult_qefpopup", "orderresult");
    }

    public static void clickResultCashout() {
        Tracker.getInstance().trackToPageEvent("click_orderresult_cashout", "orderresult");
    }

    public static void clickRemindBuyPlusMember(String tips, int purchaseWay) {
        HashMap<String, Object> extras = new HashMap<>();
        // tips arrives as a JSON string and JsonUtil parses it into an object, so backend carries
        // structured data rather than text. What lands in the map for null or malformed input
        // depends on JsonUtil.
        extras.put("backend", JsonUtil.parseJsonObject(tips));
        extras.put("type", purchaseWay);
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_remindbuyplusmember", "orderconfirm", extras);
    }

    public static void clickResultQuanefanHongbao(long orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("click_orderresult_quanefanhongbao", "orderresult", extras);
    }

    public static void showConfirmBottomTip(JSONObject backend, String name) {
        HashMap<String, Object> extras = new HashMap<>();
        // backend is already a JSONObject, so it is stored as given without parsing, unlike the
        // String-taking siblings.
        extras.put("extra", backend);
        extras.put("label", name);
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_bottomtip", "orderconfirm", extras);
    }

    public static void showCrmDialog(String orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        // The order id is a String here and goes under opOrderId with page default, matching
        // clickCrmDialog and clickCrmDialogFeedback.
        extras.put("opOrderId", orderId);
        Tracker.getInstance().trackEventWithExtras("show_crmdialog", "default", extras);
    }

    public static void showConfirmNewUserCard(String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_newusercard", "orderconfirm", extras);
    }

    public static void showConfirmNewUserCardPopup(String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_newusercardpopup", "orderconfirm", extras);
    }

    /**
     * Call this when the book-time exposure should be counted afresh, for example when the confirm
     * screen is rebuilt with the same tracker.
     */
    public void resetBookTimeShown() {
        bookTimeShown = false;
    }

    public void showConfirmBookTimeOnce() {
        if (bookTimeShown) {
            return;
        }
        // The flag is set before the event is sent, so a second call returns early even if the
        // first tracking call threw.
        bookTimeShown = true;
        Tracker.getInstance().trackEvent("show_orderconfirm_booktime", "orderconfirm");
    }

    public static void showConfirmLightMemberPopups() {
        Tracker.getInstance().trackEvent("show_orderconfirm_lightmemberpopups", "orderconfirm");
    }

    public static void showConfirmSavingMoneyCard(int type, String tips) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("userType", type);
        extras.put("extra", JsonUtil.parseJsonObject(tips));
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_savingmoneycard", "orderconfirm", extras);
    }

    public static void showConfirmBuyPlusMember(String tips, int commodityType) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("backend", JsonUtil.parseJsonObject(tips));
        // Type 1 is sent only when commodityType equals the getValue() of
        // GOODS_DETAIL_PRO_SPECIAL_PRICE. Every other value, unknown ones included, is sent as 2.
        if (commodityType == OrderCommodityType.GOODS_DETAIL_PRO_SPECIAL_PRICE.getValue()) {
            extras.put("type", 1);
        } else {
            extras.put("type", 2);
        }
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_buyplusmember", "orderconfirm", extras);
    }

    public void showConfirmExpress(List<NoticeVO> notices) {
        // Returns without sending when this instance already reported, or when CollectionUtils2
        // reports the list empty. An empty list leaves expressShown false, so a later non-empty
        // list is still reported.
        if (expressShown || CollectionUtils2.isCollectionEmpty(notices)) {
            return;
        }
        JSONArray items = new JSONArray();
        // Entries keep list order and sequen is 1-based: three notices give sequen 1, 2 and 3,
        // each named by that notice's content.
        for (int i = 0; i < notices.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("name", notices.get(i).getContent());
            o.put("sequen", i + 1);
            items.add(o);
        }

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("items", items);
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_express", "orderconfirm", extras);
        // Set only after the send, so if the tracking call throws, the next call tries again.
        expressShown = true;
    }

    public static void showConfirmQefPopup(JSONObject items, int type) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra", items);
        extras.put("type", type);
        extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_qefpopup", "orderconfirm", extras);
    }

    public void showResultInvite(int status) {
        if (inviteShown) {
            return;
        }
        // Set before building the event; status is reported under the type key.
        inviteShown = true;

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", status);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_invite", "orderresult", extras);
    }

    public static void showResultPlusMember() {
        Tracker.getInstance().trackEvent("show_orderresult_plusmember", "orderresult");
    }

    public static void showResultFeedbackShare(long orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_feedbackdialogshare", "orderresult", extras);
    }

    public void showResultItem(long orderId, int sequen, long itemId, String rcmdVerTs) {
        // Deduplication is by sequen alone. Once position 2 is reported, another call with sequen
        // 2 is dropped even with a different itemId, while the same itemId at position 3 is still
        // sent.
        if (shownItemIds.contains(sequen)) {
            return;
        }
        shownItemIds.add(sequen);

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        extras.put("sequen", sequen);
        extras.put("itemId", itemId);
        // A null rcmdVerTs becomes an empty string, so the rcmdVer key always carries a String;
        // clickResultItem applies the same rule.
        extras.put("rcmdVer", rcmdVerTs == null ? "" : rcmdVerTs);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_item", "orderresult", extras);
    }

    public void showResultMarketing(int status, int type) {
        if (marketingShown) {
            return;
        }
        // Guards both sends below: the first call emits two events and later calls on this
        // instance emit none.
        marketingShown = true;

        // The two events share one event id and page. The first carries status and the second
        // carries type, both under the type key, so each value arrives as its own record.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", status);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_marketing", "orderresult", extras);
        HashMap<String, Object> extras1 = new HashMap<>();
        extras1.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_marketing", "orderresult", extras1);
    }

    public static void showResultTreasureDialog() {
        Tracker.getInstance().trackEvent("show_orderresult_treasuredialog", "orderresult");
    }

    public void showResultSubscribe() {
        if (subscribeShown) {
            return;
        }
        // The flag is set before sending, as in showResultInvite and showConfirmBookTimeOnce.
        subscribeShown = true;

        Tracker.getInstance().trackEvent("show_orderresult_subscribe", "orderresult");
    }

    public void showResultFeedback(long orderId) {
        // Unlike the neighbouring instance methods, this one keeps no flag, so every call sends
        // the event.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("show_orderresult_feedback", "orderresult", extras);
    }

    public static void showPaySelectAndroidPay() {
        Tracker.getInstance().trackEvent("show_payselect_androidpay", "payselect");
    }

    public static void showPaySelectQefPopup() {
        HashMap<String, Object> extras = new HashMap<>();
        // Same session rule as clickPaySelectPopup, but with userType as the only extra.
        extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("show_payselect_qefpopup", "payselect", extras);
    }

    public static void showResultQefPopup() {
        Tracker.getInstance().trackEvent("show_orderresult_qefpopup", "orderresult");
    }

    public static void clickCrmDialog(String badge, String orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        // badge goes under name and the order id under opOrderId, with page default.
        extras.put("opOrderId", orderId);
        extras.put("name", badge);
        Tracker.getInstance().trackEventWithExtras("click_crmdialog", "default", extras);
    }

    public static void showResultCashout() {
        Tracker.getInstance().trackEvent("show_orderresult_cashout", "orderresult");
    }

    public static void clickCrmDialogFeedback(String orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("opOrderId", orderId);
        // Uses the trackToPage variant, unlike showCrmDialog and clickCrmDialog, which use
        // trackEventWithExtras.
        Tracker.getInstance().trackToPageEventWithExtras("click_crmdialogfeedback", "default", extras);
    }

    public static void clickConfirmNewUserCard(String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        // orders is parsed like in showConfirmNewUserCard, so the show and click events carry the
        // same extra shape.
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_newusercard", "orderconfirm", extras);
    }

    /**
     * 显示提示购买plus会员的提示条
     */
    public static void showRemindBuyPlusMember(String tips) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("backend", JsonUtil.parseJsonObject(tips));
        Tracker.getInstance().trackEventWithExtras("show_orderconfirm_remindbuyplusmember", "orderconfirm", extras);
    }

    public static void clickResultFeedbackShare(long orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        Tracker.getInstance().trackEventWithExtras("click_orderresult_feedbackdialogshare", "orderresult", extras);
    }

    public static void clickNewUserPopupDiscard(String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        // Shares the extra layout with clickNewUserPopupPay; only the event id tells the discard
        // and pay choices apart.
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_newuserpopup_discard", "orderconfirm", extras);
    }

    public static void reportAndroidPayCheckResult(String items, String e, String order, String msg) {
        HashMap<String, Object> extras = new HashMap<>();
        // Arguments map by position: items to name, e to type, order to code and msg to msg. A
        // caller that swaps two of them sends the values under the wrong keys.
        extras.put("name", items);
        extras.put("type", e);
        extras.put("code", order);
        extras.put("msg", msg);
        Tracker.getInstance().trackEventWithExtras("special_androidpay_checkresult", "default", extras);
    }

    public static void clickNewUserPopupPay(String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_newuserpopup_pay", "orderconfirm", extras);
    }

    public static void reportAndroidPayResult(int items, String e) {
        HashMap<String, Object> extras = new HashMap<>();
        // The numeric items value goes under code and the string e under msg, the same keys
        // reportAndroidPayCheckResult uses.
        extras.put("code", items);
        extras.put("msg", e);
        Tracker.getInstance().trackEventWithExtras("special_androidpay_payresult", "default", extras);
    }

    public static void clickLightMember(String extra) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("backend", JsonUtil.parseJsonObject(extra));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_lightmember", "orderconfirm", extras);
    }

    public static void reportConfirmAb(String ab) {
        HashMap<String, Object> extras = new HashMap<>();
        // ab is parsed into an object and sent under backend, so a result that JsonUtil cannot
        // parse still produces the event.
        extras.put("backend", JsonUtil.parseJsonObject(ab));
        Tracker.getInstance().trackEventWithExtras("special_orderconfirm_ab", "orderconfirm", extras);
    }

    public static void clickLightMemberPopups(int items) {
        Map<String, Object> extras = new HashMap<>();
        // The int argument is sent unchanged under the type key.
        extras.put("type", items);
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_lightmemberpopups", "orderconfirm", extras);
    }

    public static void reportPayFailed(String items, String e) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("name", items);
        // items goes under name and e under label.
        extras.put("label", e);
        Tracker.getInstance().trackEventWithExtras("special_default_payfailed", "default", extras);
    }

    public static void clickSavingMoneyCard(int items, String orders) {
        HashMap<String, Object> extras = new HashMap<>();
        // The int items is sent as userType and the parsed orders as extra, matching
        // showConfirmSavingMoneyCard's layout.
        extras.put("userType", items);
        extras.put("extra", JsonUtil.parseJsonObject(orders));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_savingmoneycard", "orderconfirm", extras);
    }

    public static void clickWuyou() {
        Tracker.getInstance().trackEvent("click_orderconfirm_wuyou", "orderconfirm");
    }

    public static void clickBookTime() {
        Tracker.getInstance().trackEvent("click_orderconfirm_booktime", "orderconfirm");
    }

    public static void clickItemList() {
        Tracker.getInstance().trackToPageEvent("click_orderconfirm_itemlist", "orderconfirm");
    }

    public static void clickNotice(int items, String order) {
        HashMap<String, Object> extras = new HashMap<>();
        // items is the position, sent as sequen, and order is the label, sent as name. This uses
        // the trackToPage path.
        extras.put("sequen", items);
        extras.put("name", order);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderconfirm_notice", "orderconfirm", extras);
    }

    public static void clickPlusMemberIcon(String icon) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("backend", JsonUtil.parseJsonObject(icon));
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_plusmembericon", "orderconfirm", extras);
    }

    public static void clickSelected(String items, boolean order) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("backend", JsonUtil.parseJsonObject(items));
        // true is sent as type 1 and false as type 2; 0 never occurs.
        extras.put("type", order ? 1 : 2);
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_selected", "orderconfirm", extras);
    }

    public static void clickUseAllowance() {
        Tracker.getInstance().trackEvent("click_orderconfirm_useallowance", "orderconfirm");
    }

    public static void clickConfirmQefPopup(String items, int type) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("name", items);
        extras.put("type", type);
        extras.put("userType", UserSession2.isSessionReady() ? 1 : 0);
        Tracker.getInstance().trackEventWithExtras("click_orderconfirm_qefpopup", "orderconfirm", extras);
    }

    /**
     * An instance method that reads no fields, so every call sends.
     */
    public void clickPaymentMethod() {
        Tracker.getInstance().trackEvent("click_orderconfirm_paymentmethod", "orderconfirm");
    }

    public static void clickResultItem(long orderId, int sequen, long itemId, String rcmdVerTs) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        extras.put("sequen", sequen);
        extras.put("itemId", itemId);
        extras.put("rcmdVer", rcmdVerTs == null ? "" : rcmdVerTs);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_item", "orderresult", extras);
    }

    public static void clickResultMarketing(int items, boolean order) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", items);
        // order picks only the tracking path: true uses trackToPageEventWithExtras and false uses
        // trackEventWithExtras. The event id, page and extras are identical either way.
        if (order) {
            Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_marketing", "orderresult", extras);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_orderresult_marketing", "orderresult", extras);
        }
    }

    public static void clickResultPlusMember() {
        Tracker.getInstance().trackToPageEvent("click_orderresult_plusmember", "orderresult");
    }

    public static void clickResultFeedback(long orderId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_feedback", "orderresult", extras);
    }

    public static void clickResultSubscribe() {
        Tracker.getInstance().trackEvent("click_orderresult_subscribe", "orderresult");
    }

    public static void clickResultTreasureDialog() {
        Tracker.getInstance().trackToPageEvent("click_orderresult_treasuredialog", "orderresult");
    }

    public void clickScratchingCardResult(long orderId, String url, boolean rewardSucceed) {
        HashMap<String, Object> extras = new HashMap<>();
        // status is 1 when the reward succeeded and 2 otherwise.
        extras.put("status", rewardSucceed ? 1 : 2);
        extras.put("orderId", orderId);
        extras.put("url", url);
        // TextUtils.isEmpty treats null and "" alike, so both send through trackEventWithExtras;
        // any other url goes through trackToPageEventWithExtras. The url key is put in the map in
        // both cases, even when null.
        if (TextUtils.isEmpty(url)) {
            Tracker.getInstance().trackEventWithExtras("click_orderresult_scratchingcard_result", "orderresult", extras);
        } else {
            Tracker.getInstance().trackToPageEventWithExtras("click_orderresult_scratchingcard_result", "orderresult", extras);
        }
    }

    public void clickResult411Card() {
        // An instance method that reads no fields; each call sends through the trackToPage path.
        Tracker.getInstance().trackToPageEvent("click_orderresult_411card", "orderresult");
    }
}
