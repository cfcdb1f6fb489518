/*
 * Builds analytics events for the shopping cart screen and sends each one through the EventTracker
 * singleton, mostly under page "cart" and, for coupon-panel events, under "default". The static
 * methods are stateless: each call fills a fresh HashMap with the event's keys and fires once. The
 * instance keeps per-screen state. updateCoupons fills couponEntries, which reportCouponsGet,
 * reportCouponResult and clickCouponGet then read, so those three report nothing useful until
 * updateCoupons has run. showGuessLikeItem records positions in shownGuessLikeSequens so each
 * exposure is sent once, and reset clears all of this state and sets active back to false.
 */
package cart.tracking;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaLeadInfoVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CartCouponDetailVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import analytics.EventTracker;
import app.account.UserSession;
import app.util3.CollectionUtils;

public class CartTracker {

    /**
     * Flag that reset sets back to false; none of the methods here set it to true.
     */
    public boolean active = false;
    /**
     * Item ids; reset empties this set along with the other collections.
     */
    public Set<Integer> shownItemIds = new HashSet<>();
    /**
     * Guess-like positions already reported by showGuessLikeItem; a position stays here until
     * reset clears the set, so later exposures at that position send nothing.
     */
    public Set<Integer> shownGuessLikeSequens = new HashSet<>();
    /**
     * Coupons of the latest panel, keyed by coupon id; the LinkedHashMap keeps insertion order, so
     * reportCouponsGet lists coupons in the order updateCoupons saw them.
     */
    public Map<Long, CouponEntry> couponEntries = new LinkedHashMap<>();

    public static void clickQuickPickProExit(String id) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", id);
        EventTracker.getInstance().trackWithParams("click_cart_quickpickpro_exit", "cart", param);
    }

    /**
     * Uses the async tracker call, while the matching exposure event in showQuickPickProItem uses
     * the plain call; both send the same four keys.
     */
    public static void clickQuickPickProItem(long itemId, String id, int sequen, JSONObject extra) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId", itemId);
        param.put("id", id);
        param.put("sequen", sequen);
        param.put("extra", extra);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_quickpickpro_item", "cart", param);
    }

    /**
     * Sends the same event name as trackVipBanner, but only label, type and sequen, without the
     * page name and url keys.
     */
    public static void clickVipBanner(String name, int type, int sequen) {
        Map<String,Object> param = new HashMap<>();
        param.put("label", name);
        param.put("type", type);
        param.put("sequen", sequen);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_vipbanner", "cart", param);
    }

    /**
     * The async flag picks between the asynchronous and plain tracker calls; the event name and
     * the five keys (label, type, sequen, name, and id, which carries the url) are the same either
     * way.
     */
    public static void trackVipBanner(String title, int type, int sequen, String pageName, String url, boolean async) {
        Map<String,Object> data = new HashMap<>();
        data.put("label", title);
        data.put("type", type);
        data.put("sequen", sequen);
        data.put("name", pageName);
        data.put("id", url);
        if (async) {
            EventTracker.getInstance().trackAsyncWithParams("click_cart_vipbanner", "cart", data);
        } else {
            EventTracker.getInstance().trackWithParams("click_cart_vipbanner", "cart", data);
        }
    }

    /**
     * Sends an empty parameter map rather than null.
     */
    public static void clickVipBannerSaveMoneyDetail() {
        Map<String,Object> param = new HashMap<>();
        EventTracker.getInstance().trackWithParams("click_cart_vipbanner_savemoneydetail", "cart", param);
    }

    /**
     * Key names differ from argument names: itemId is sent as skuId and recallId as itemId, the
     * same layout showSimilarItem uses for the exposure.
     */
    public static void clickSimilarItem(long itemId, int sequen, long recallId) {
        Map<String,Object> param = new HashMap<>();
        param.put("skuId", itemId);
        param.put("sequen", sequen);
        param.put("itemId", recallId);
        EventTracker.getInstance().trackWithParams("click_cart_xiangsi", "cart", param);
    }

    /**
     * The first argument goes out under promId and the sequen argument under type; clickActivity
     * sends the same three keys for the click event.
     */
    public static void showActivity(long itemId, int sequen, String name) {
        Map<String,Object> param = new HashMap<>();
        param.put("promId", itemId);
        param.put("type", sequen);
        param.put("label", name);
        EventTracker.getInstance().trackWithParams("show_cart_activity", "cart", param);
    }

    public static void showReselect(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("skuId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_chongxuan", "cart", param);
    }

    public static void showCompareLess(long itemId, int sequen) {
        Map<String,Object> param = new HashMap<>();
        param.put("skuId", itemId);
        param.put("type", sequen);
        EventTracker.getInstance().trackWithParams("show_cart_compareless", "cart", param);
    }

    public static void showCouponEntrance(String name) {
        Map<String,Object> param = new HashMap<>();
        param.put("label", name);
        EventTracker.getInstance().trackWithParams("show_cart_couponentrance", "cart", param);
    }

    public static void showItem(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_item", "cart", param);
    }

    public static void showMaybeMore(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("skuId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_kanengduo", "cart", param);
    }

    public static void showNewGuidesSpecialPrice(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("skuId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_newguides_specialprice", "cart", param);
    }

    public static void showPlugPurchase(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_plugpurchase", "cart", param);
    }

    public static void showPlugPurchased(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("show_cart_plugpurchased", "cart", param);
    }

    public static void clickActivity(long itemId, int sequen, String name) {
        Map<String,Object> param = new HashMap<>();
        param.put("promId", itemId);
        param.put("type", sequen);
        param.put("label", name);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_activity", "cart", param);
    }

    /**
     * The id argument is sent as id and recallId as itemId, alongside the position and the extra
     * JSON object passed through unchanged.
     */
    public static void showPrePickPromItem(long id, long recallId, int sequen, JSONObject extra) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", id);
        param.put("itemId", recallId);
        param.put("sequen", sequen);
        param.put("extra", extra);
        EventTracker.getInstance().trackWithParams("show_cart_prepickprom_item", "cart", param);
    }

    public static void clickPickPromGotoRepurchase(long itemId) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", itemId);
        EventTracker.getInstance().trackWithParams("click_cart_cartpickprom_gotoRepurchase", "cart", param);
    }

    public static void showQuickPickPro(String name) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", name);
        EventTracker.getInstance().trackWithParams("show_cart_quickpickpro", "cart", param);
    }

    public static void clickPickPromViewAll(long id) {
        Map<String,Object> param = new HashMap<>();
        param.put("id", id);
        EventTracker.getInstance().trackWithParams("click_cart_pickprom_viewall", "cart", param);
    }

    public static void showQuickPickProItem(long itemId, String id, int sequen, JSONObject extra) {
            Map<String,Object> param = new HashMap<>();
            param.put("itemId", itemId);
            param.put("id", id);
            param.put("sequen", sequen);
            param.put("extra", extra);
            EventTracker.getInstance().trackWithParams("show_cart_quickpickpro_item", "cart", param);
    }

    /**
     * Encodes the new check state as type 1 for checked and 2 for unchecked, so unchecking sku 5
     * sends skuId 5 with type 2.
     */
    public static void clickChecked(long skuId, boolean checked) {
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        param.put("type", checked ? 1 : 2);
        EventTracker.getInstance().trackWithParams("click_cart_checked", "cart", param);
    }

    public static void clickReselect(long skuId) {
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        EventTracker.getInstance().trackWithParams("click_cart_chongxuan", "cart", param);
    }

    public static void showSimilarItem(long skuId, int index, long recallId) {
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        param.put("sequen", index);
        param.put("itemId", recallId);
        EventTracker.getInstance().trackWithParams("show_cart_xiangsi", "cart", param);
    }

    public static void clickCouponEntrance(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("label", name);
        EventTracker.getInstance().trackWithParams("click_cart_couponentrance", "cart", param);
    }

    public static void clickDepositAddressDifferent(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("label", name);
        EventTracker.getInstance().trackWithParams("click_cart_depositaddressdifferent", "cart", param);
    }

    /**
     * Values are placed by the keys shown: the first argument goes to itemId, the third to type,
     * and the JSONObject to extra.
     */
    public static void clickFreeItemModuleAdd(long type, long sequen, long id, JSONObject param) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", type);
        params.put("sequen", sequen);
        params.put("type", id);
        params.put("extra", param);
        EventTracker.getInstance().trackWithParams("click_cart_freeitemmodueladd", "cart", params);
    }

    public static void clickFreeItemModuleClickGoods(long itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_freeitemmoduelclickgoods", "cart", params);
    }

    /**
     * Sends the same keys as showGuessLikeItem but takes the extra object as an argument and is
     * not deduplicated. item must not be null because isRaise is read from it, and a null version
     * is sent as an empty string.
     */
    public static void clickGuessLikeItem(long itemId, int sequens, String version, JSONObject extraParam, CategoryItemVO item) {
        Map<String, Object> param = new HashMap<>();
        param.put("sequen", sequens);
        param.put("rcmdVer", version == null ? "" : version);
        param.put("itemId", itemId);
        param.put("extra", extraParam);
        // userType is 1 when UserSession.isFlag() is true and 0 otherwise, read at the moment of
        // the click.
        param.put("userType", UserSession.isFlag() ? 1 : 0);
        param.put("type", item.isRaise());
        EventTracker.getInstance().trackAsyncWithParams("click_cart_guesslike_item", "cart", param);
    }

    public static void clickMoreSkus(long skuId) {
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        EventTracker.getInstance().trackWithParams("click_cart_kangengduo", "cart", param);
    }

    public static void clickNewGuidesSpecialPrice(long skuId) {
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        EventTracker.getInstance().trackWithParams("click_cart_newguides_specialprice", "cart", param);
    }

    public static void clickNormalB(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        EventTracker.getInstance().trackWithParams("click_cart_normalb", "cart", param);
    }

    public static void clickOpticInfo(int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        EventTracker.getInstance().trackWithParams("click_cart_opticinfo", "cart", param);
    }

    public static void clickPlugPurchase(long itemId) {
        Map<String, Object> param = new HashMap<>();
        param.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_cart_plugpurchase", "cart", param);
    }

    public static void clickPlugPurchased(long itemId) {
        Map<String, Object> param = new HashMap<>();
        param.put("itemId", itemId);
        EventTracker.getInstance().trackWithParams("click_cart_plugpurchased", "cart", param);
    }

    public static void clickPrePickPromAddToCart(long id, long type, int sequen, JSONObject param) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("itemId", type);
        params.put("sequen", sequen);
        params.put("extra", param);
        EventTracker.getInstance().trackWithParams("click_cart_prepickprom_addtocart", "cart", params);
    }

    public static void clickPrePickPromItem(long id, long type, int sequen, JSONObject param) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        params.put("itemId", type);
        params.put("sequen", sequen);
        params.put("extra", param);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_prepickprom_item", "cart", params);
    }

    public static void clickQuickPickProAddItem(long itemId, int sequen, JSONObject extra) {
        Map<String,Object> param = new HashMap<>();
        param.put("itemId", itemId);
        param.put("sequen", sequen);
        param.put("extra", extra);
        EventTracker.getInstance().trackWithParams("click_cart_quickpickpro_additem", "cart", param);
    }

    /**
     * Clears all per-screen state, so guess-like positions can be reported again and coupon
     * lookups find nothing until the next updateCoupons.
     */
    public void reset() {
        this.active = false;
        this.couponEntries.clear();
        this.shownItemIds.clear();
        this.shownGuessLikeSequens.clear();
    }

    /**
     * Rebuilds couponEntries from the panel; the argument must not be null, since its couponList
     * is read directly.
     */
    public void updateCoupons(CouponPanelModel cartCouponPanelResultVO) {
        // Clearing first means coupons from an earlier panel never survive, even when the new list
        // is empty and the method returns early.
        couponEntries.clear();
        if (CollectionUtils.isEmpty(cartCouponPanelResultVO.couponList)) {
            return;
        }
        // Positions start at 1 and advance only for coupons that are kept: for a list [A, B with
        // null userCartCouponInfo, C], A gets sequen 1 and C gets sequen 2.
        int sequen = 1;
        for (CartCouponDetailVO couponItem : cartCouponPanelResultVO.couponList) {
            if (couponItem.userCartCouponInfo != null) {
                // A repeated coupon id replaces the earlier entry's value but keeps its original
                // place in the LinkedHashMap, and sequen still advances, so positions can skip a
                // number. The couponId field is always set to 1 here.
                couponEntries.put(couponItem.userCartCouponInfo.getId(), new CouponEntry(couponItem.userCartCouponInfo, sequen, 1));
                sequen++;
            }
        }
    }

    /**
     * Sends one exposure event listing every coupon not yet received, in panel order; with no
     * entries, or with all of them received, it still fires with an empty items array.
     */
    public void reportCouponsGet() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<Long, CouponEntry> couponEntry : couponEntries.entrySet()) {
            UserCouponVO coupon = couponEntry.getValue().userCoupon;
            // Received coupons are left out, so for entries A (received), B and C the items array
            // holds B with sequen 2 and C with sequen 3.
            boolean receiveFlag = coupon.isReceiveFlag();
            if (receiveFlag) {
                continue;
            }
            JSONObject couponJson = new JSONObject();
            couponJson.put("couponId", couponEntry.getKey());
            couponJson.put("sequen", couponEntry.getValue().sequen);
            // id carries the entry's couponId field, which updateCoupons sets to 1.
            couponJson.put("id", couponEntry.getValue().couponId);
            jsonArray.add(couponJson);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("items", jsonArray);
        EventTracker.getInstance().trackWithParams("show_cartcoupon_get", "default", param);
    }

    /**
     * sequens is the position in the guess-like list; item must not be null, because its extra and
     * isRaise are read.
     */
    public void showGuessLikeItem(long itemId, int sequens, String version, CategoryItemVO item) {
        // each position is reported only once until reset()
        if (this.shownGuessLikeSequens.contains(sequens)) return;
        this.shownGuessLikeSequens.add(sequens);
        Map<String, Object> param = new HashMap<>();
        param.put("sequen", sequens);
        param.put("rcmdVer", version == null ? "" : version);
        param.put("itemId", itemId);
        param.put("extra", item.extra);
        param.put("userType", UserSession.isFlag() ? 1 : 0);
        param.put("type", item.isRaise());
        EventTracker.getInstance().trackWithParams("show_cart_guesslike_item", "cart", param);
    }

    /**
     * Returns without sending when data is null or data.shouldIgnoreShow() is true; otherwise it
     * marks data through markShowInvoked before the event is built.
     */
    public void showVipBanner(String id, PelbeViaLeadInfoVO data, String pageName, String url) {
        if (data == null || data.shouldIgnoreShow()) {
            return;
        }
        data.markShowInvoked();
        Map<String, Object> param = new HashMap<>();
        param.put("label", id);
        param.put("type", data.type);
        // sequen is taken from data.spmcLeadType, not from a list position.
        param.put("sequen", data.spmcLeadType);
        param.put("name", pageName);
        param.put("id", url);
        EventTracker.getInstance().trackWithParams("show_cart_vipbanner", "cart", param);
    }

    /**
     * One coupon row from the latest panel: the coupon object, its 1-based position, and an int
     * stored under couponId, which updateCoupons always sets to 1.
     */
    public static class CouponEntry {
        public final UserCouponVO userCoupon;
        public final int sequen;
        public final int couponId;

        public CouponEntry(UserCouponVO userCoupon, int sequen, int couponId) {
            this.userCoupon = userCoupon;
            this.sequen = sequen;
            this.couponId = couponId;
        }
    }

    /**
     * Reports the outcome of claiming a coupon. Ids not in couponEntries are dropped without an
     * event, result becomes 1 for true and 0 for false, and code is passed through unchanged.
     */
    public void reportCouponResult(long couponId, boolean result, int code) {
        CouponEntry entry = couponEntries.get(couponId);
        if (entry != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("couponId", couponId);
            param.put("sequen", entry.sequen);
            param.put("code", code);
            param.put("result", result ? 1 : 0);
            EventTracker.getInstance().trackWithParams("special_cartcoupon_result", "default", param);
        }
    }

    /**
     * Sends the claim click only for coupons present in couponEntries, adding the panel position
     * stored by updateCoupons.
     */
    public void clickCouponGet(long couponId) {
        CouponEntry entry = couponEntries.get(couponId);
        if (entry != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("couponId", couponId);
            param.put("sequen", entry.sequen);
            param.put("id", entry.couponId);
            EventTracker.getInstance().trackWithParams("click_cartcoupon_get", "default", param);
        }
    }

    /**
     * Coupon-panel clicks go under page "default", as the other coupon events do, unlike the cart
     * item events.
     */
    public void clickCouponPanelGotoAggregation(long itemId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", itemId);
        EventTracker.getInstance().trackAsyncWithParams("click_cart_couponpanel_gotoaggregation", "default", param);
    }

    public void clickCouponPanelItemShow(long recallId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", recallId);
        EventTracker.getInstance().trackWithParams("click_cart_couponpanel_itemshow", "default", param);
    }

    public void clickCouponPanelPickItem(long recallId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", recallId);
        EventTracker.getInstance().trackWithParams("click_cart_couponpanel_pickitem", "default", param);
    }

    /**
     * Sends the event with no parameter map, through the simple asynchronous call.
     */
    public static void clickShare() {
        String event = "click_cart_share";
        EventTracker.getInstance().trackSimpleAsync(event, "cart");
    }

    /**
     * These events pass null as the parameter map instead of an empty one.
     */
    public static void clickWuyou() {
        EventTracker.getInstance().trackWithParams("click_cart_wuyou", "cart", null);
    }

    public static void show1111MoneyCard() {
        EventTracker.getInstance().trackWithParams("show_cart_1111moneycard", "cart", null);
    }

    /**
     * Uses page "default", matching the other coupon events.
     */
    public static void showCartCoupon() {
        EventTracker.getInstance().trackSimple("show_cartcoupon", "default");
    }

    public static void showDepositAddressDifferent() {
        EventTracker.getInstance().trackWithParams("show_cart_depositaddressdifferent", "cart", null);
    }

    public static void showDiscountMessage() {
        EventTracker.getInstance().trackWithParams("show_cart_discountmessage", "cart", null);
    }

    public static void showFreeItemModuel() {
        EventTracker.getInstance().trackSimple("show_cart_freeitemmoduel", "cart");
    }

    public static void showNormalB() {
        EventTracker.getInstance().trackSimple("show_cart_normalb", "cart");
    }

    public static void click1111MoneyCard() {
        EventTracker.getInstance().trackAsyncWithParams("click_cart_1111moneycard", "cart", null);
    }

    public static void clickFreeItemModuelShowMore1() {
        EventTracker.getInstance().trackSimpleAsync("click_cart_freeitemmoduelshowmore1", "cart");
    }

    public static void clickFreeItemModuelShowMore2() {
        EventTracker.getInstance().trackSimpleAsync("click_cart_freeitemmoduelshowmore2", "cart");
    }
}
