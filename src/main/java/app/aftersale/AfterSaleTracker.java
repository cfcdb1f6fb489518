/*
 * Sends after-sale analytics events through the EventTracker singleton, one static method per
 * event. Methods with arguments put them into a fresh HashMap under fixed keys, while the others
 * pass only the event name and the page name. Some events go through trackWithParams or
 * trackSimple and others through their Async counterparts, chosen per event.
 */
package app.aftersale;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;

/**
 * 售后相关的埋点的整理
 */

public class AfterSaleTracker {
    /**
     * Reports a cancel click on the after-sale detail page, keyed by the return id.
     */
    public static void trackCancelReturn(String returnId) {
        Map<String, Object> args = new HashMap<>();
        args.put("returnId", returnId);
        EventTracker.getInstance().trackWithParams("click_aftersaledetail_cancel", "aftersaledetail", args);
    }

    /**
     * The order status is sent under the key "from", not "orderStatus".
     */
    public static void trackClickAfterSale(String name, int orderStatus) {
        Map<String, Object> args = new HashMap<>();
        args.put("name", name);
        args.put("from", orderStatus);
        EventTracker.getInstance().trackAsyncWithParams("click_aftersale", "aftersale", args);
    }

    public static void trackClickNew(String name) {
        Map<String, Object> args = new HashMap<>();
        args.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_aftersalenew", "aftersalenew", args);
    }

    /**
     * The position is sent under the key "sequen", alongside the goods id under "id".
     */
    public static void trackClickNewGoods(int sequen, String goodsId) {
        Map<String, Object> args = new HashMap<>();
        args.put("sequen", sequen);
        args.put("id", goodsId);
        EventTracker.getInstance().trackAsyncWithParams("click_aftersalenew_goods", "aftersalenew", args);
    }

    /**
     * One flag selects both page and event name: true sends click_exchangedetail_aftersaleprogress
     * on page exchangedetail, and false sends the refunddetail pair.
     */
    public static void trackAfterSaleProgress(boolean isExchange) {
        String page = isExchange ? "exchangedetail" : "refunddetail";
        String action = isExchange ? "click_exchangedetail_aftersaleprogress" : "click_refunddetail_aftersaleprogress";
        EventTracker.getInstance().trackSimpleAsync(action, page);
    }

    public static void trackAfterSaleComment(int from) {
        Map<String, Object> args = new HashMap<>();
        args.put("from", from);
        EventTracker.getInstance().trackWithParams("click_default_aftersalecomment", "default", args);
    }

    /**
     * Same pattern as trackAfterSaleProgress: true picks the fillreplacegoodsinfo page and event,
     * and false the fillreturngoodsinfo ones.
     */
    public static void trackPriceProtect(boolean isReplace) {
        String page = isReplace ? "fillreplacegoodsinfo" : "fillreturngoodsinfo";
        String action = isReplace ? "click_fillreplacegoodsinfo_priceprotect" : "click_fillreturngoodsinfo_priceprotect";
        EventTracker.getInstance().trackSimpleAsync(action, page);
    }

    /**
     * Also sends the order status as "from", but through trackWithParams instead of the async call
     * used by trackClickAfterSale.
     */
    public static void trackShowRepair(int orderStatus) {
        Map<String, Object> args = new HashMap<>();
        args.put("from", orderStatus);
        EventTracker.getInstance().trackWithParams("show_aftersale_repair", "aftersale", args);
    }

    /**
     * Reported under the page name "default", like trackShowInfo and trackAfterSaleComment.
     */
    public static void trackCustomerService() {
        EventTracker.getInstance().trackSimpleAsync("click_aftersaleinfo_customerservice", "default");
    }

    public static void trackCheckRecord() {
        EventTracker.getInstance().trackSimpleAsync("click_aftersale_checkrecord", "aftersale");
    }

    public static void trackExamplePicReplace() {
        EventTracker.getInstance().trackSimpleAsync("click_fillreplacegoodsinfo_examplepic", "fillreplacegoodsinfo");
    }

    public static void trackExamplePicReturn() {
        EventTracker.getInstance().trackSimpleAsync("click_fillreturngoodsinfo_examplepic", "fillreturngoodsinfo");
    }

    public static void trackShowInfo() {
        EventTracker.getInstance().trackSimple("show_aftersaleinfo", "default");
    }

    public static void trackViewExchange() {
        EventTracker.getInstance().trackSimple("view_exchangedetail", "exchangedetail");
    }

    public static void trackViewFillReplace() {
        EventTracker.getInstance().trackSimple("view_fillreplacegoodsinfo", "fillreplacegoodsinfo");
    }

    public static void trackViewFillReturn() {
        EventTracker.getInstance().trackSimple("view_fillreturngoodsinfo", "fillreturngoodsinfo");
    }

    public static void trackViewRefund() {
        EventTracker.getInstance().trackSimple("view_refunddetail", "refunddetail");
    }

    public static void trackViewRefundList() {
        EventTracker.getInstance().trackSimple("view_refundlist", "refundlist");
    }

    /**
     * The switch list view is reported under the refundlist page name, the same page that
     * trackViewRefundList uses.
     */
    public static void trackViewSwitchList() {
        EventTracker.getInstance().trackSimple("view_switchlist", "refundlist");
    }
}
