/*
 * Sends after-sale analytics events through the shared Tracker instance, one static method per
 * event, each passing a fixed event name and page name. Methods with parameters build a fresh
 * HashMap of extras for that single call. Methods taking a boolean use it to pick between the
 * exchange or replace names and the refund or return names.
 */
package refund.aftersale.track;

import yxs.core.Tracker;

import java.util.HashMap;

public class AfterSaleTrack {
    /**
     * Sends through trackEventWithExtras rather than the to-page variant, with the id under the
     * key returnId.
     */
    public static void trackCancelAfterSaleClick(String returnId) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("returnId", returnId);
        Tracker.getInstance().trackEventWithExtras("click_aftersaledetail_cancel", "aftersaledetail", extra);
    }

    /**
     * Goes to the default page name with no extras.
     */
    public static void trackCustomerServiceClick() {
        Tracker.getInstance().trackToPageEvent("click_aftersaleinfo_customerservice", "default");
    }

    /**
     * The type argument is stored under the key from.
     */
    public static void trackAfterSaleClick(String name, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("from", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_aftersale", "aftersale", params);
    }

    public static void trackAfterSaleNewClick(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        Tracker.getInstance().trackToPageEventWithExtras("click_aftersalenew", "aftersalenew", params);
    }

    /**
     * The from argument is stored under the key id, and sequen under its own name.
     */
    public static void trackAfterSaleNewGoodsClick(int sequen, String from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sequen", sequen);
        params.put("id", from);
        Tracker.getInstance().trackToPageEventWithExtras("click_aftersalenew_goods", "aftersalenew", params);
    }

    public static void trackCheckRecordClick() {
        Tracker.getInstance().trackToPageEvent("click_aftersale_checkrecord", "aftersale");
    }

    /**
     * true selects the exchange detail event and page, false the refund detail ones.
     */
    public static void trackAfterSaleProgressClick(boolean model) {
        String pageName = model ? "exchangedetail" : "refunddetail";
        String name = model ? "click_exchangedetail_aftersaleprogress" : "click_refunddetail_aftersaleprogress";
        Tracker.getInstance().trackToPageEvent(name, pageName);
    }

    /**
     * Sends the type under the key type, with the send-back-way page name.
     */
    public static void trackSendBackNoticeClick(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        Tracker.getInstance().trackEventWithExtras("click_choosesendback_noticeoption", "choosesendbackway", params);
    }

    public static void trackAfterSaleCommentClick(int from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", from);
        Tracker.getInstance().trackEventWithExtras("click_default_aftersalecomment", "default", params);
    }

    //换货举例
    public static void trackReplaceGoodsExampleClick() {
        Tracker.getInstance().trackToPageEvent("click_fillreplacegoodsinfo_examplepic", "fillreplacegoodsinfo");
    }

    //退货举例
    public static void trackReturnGoodsExampleClick() {
        Tracker.getInstance().trackToPageEvent("click_fillreturngoodsinfo_examplepic", "fillreturngoodsinfo");
    }

    /**
     * true selects the replacement-goods form names, false the return-goods form names.
     */
    public static void trackPriceProtectClick(boolean model) {
        String name = model ? "fillreplacegoodsinfo" : "fillreturngoodsinfo";
        String eventID = model ? "click_fillreplacegoodsinfo_priceprotect" : "click_fillreturngoodsinfo_priceprotect";
        Tracker.getInstance().trackToPageEvent(eventID, name);
    }

    public static void showAfterSaleInfo() {
        Tracker.getInstance().trackEvent("show_aftersaleinfo", "default");
    }

    /**
     * Same shape as trackAfterSaleCommentClick, but it sends a show event on the aftersale page.
     */
    public static void showAfterSaleRepair(int from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", from);
        Tracker.getInstance().trackEventWithExtras("show_aftersale_repair", "aftersale", params);
    }

    /**
     * This and the following view methods send plain trackEvent calls without extras.
     */
    public static void viewExchangeDetail() {
        Tracker.getInstance().trackEvent("view_exchangedetail", "exchangedetail");
    }

    public static void viewReplaceGoodsInfo() {
        Tracker.getInstance().trackEvent("view_fillreplacegoodsinfo", "fillreplacegoodsinfo");
    }

    public static void viewReturnGoodsInfo() {
        Tracker.getInstance().trackEvent("view_fillreturngoodsinfo", "fillreturngoodsinfo");
    }

    public static void viewRefundDetail() {
        Tracker.getInstance().trackEvent("view_refunddetail", "refunddetail");
    }

    public static void viewRefundList() {
        Tracker.getInstance().trackEvent("view_refundlist", "refundlist");
    }

    /**
     * Reports under the refundlist page name, like viewRefundList, but with a different event
     * name.
     */
    public static void viewSwitchList() {
        Tracker.getInstance().trackEvent("view_switchlist", "refundlist");
    }

}
