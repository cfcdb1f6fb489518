/*
 * Reports cart-page analytics through the shared Tracker singleton, mostly as an event name, a
 * page name ("cart", "cartaddbuy" or "default") and a map of extras. The static methods send one
 * event per call and keep no state. The instance methods share per-instance state that stops
 * repeat reports: a flag for the custom-info event, a flag for each vip-banner entry path, and
 * sets of positions already reported for guess-like and look-and-buy items. The coupon map filled
 * by updateCoupons supplies the positions for the coupon get, click and result events, so
 * updateCoupons must run before those events can report anything. reset clears all of this state
 * so each guarded event can fire again.
 */
package app.cart.tracking;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CartCouponDetailVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.prefs.accessors.UserSession2;
import util.collection.CollectionUtils2;
import yxs.core.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartTracker {

    /**
     * Set by showCartCustomInfo so show_cart_custominfo goes out at most once until reset.
     */
    public boolean customInfoSent = false;
    /**
     * Keyed by coupon id; each value holds the coupon's 1-based panel position. Insertion order is
     * kept, so showCartCouponGet lists coupons in panel order.
     */
    public Map<Long, CouponSlot> coupons = new LinkedHashMap<>();

    // once-only flags for the show_cart_vipbanner report, one per entry point
    public boolean vipBannerSent = false;
    /**
     * Guards showVipBannerOnceC; the flag above guards showVipBannerOnceB.
     */
    public boolean vipBannerOnceC = false;
    /**
     * Guards showVipBannerOnceD.
     */
    public boolean vipBannerOnceD = false;

    /**
     * Keys of moduleSequen * 100 + sequen that showCartLookAndBuyItem has already reported.
     */
    public Set<Integer> lookAndBuyKeys = new HashSet<>();
    /**
     * sequen values that showCartGuessLikeItem has already reported. Only the position is kept, so
     * a different item later shown at the same position is not reported.
     */
    public Set<Integer> guessLikeKeys = new HashSet<>();

    /**
     * After this, every once-only show event can fire again. Coupon click and result events report
     * nothing until updateCoupons refills the map.
     */
    public void reset() {
        customInfoSent = false;
        coupons.clear();
        vipBannerSent = false;
        vipBannerOnceC = false;
        vipBannerOnceD = false;
        lookAndBuyKeys.clear();
        guessLikeKeys.clear();
    }

    /**
     * Rebuilds the coupon map from the panel, numbering coupons that carry user coupon info in
     * list order and giving every one couponType 1.
     */
    public void updateCoupons(CouponPanelModel couponPanelModel) {
        Map<Long, CouponSlot> coupons = this.coupons;
        // Clearing before the empty check means an empty panel leaves no stale coupons from the
        // previous panel, so later click and result events for those ids are dropped.
        coupons.clear();
        if (CollectionUtils2.isCollectionEmpty(couponPanelModel.couponList)) {
            return;
        }
        // Positions start at 1 and advance only for entries that carry user coupon info, so
        // skipped entries leave no gaps. For example, [A with info, B without, C with] gives A 1
        // and C 2.
        int index = 1;
        for (CartCouponDetailVO cartCoupon : couponPanelModel.couponList) {
            if (cartCoupon.userCartCouponInfo != null) {
                // A repeated id overwrites the slot but keeps its first place in iteration order,
                // while the index still advances. Ids 10, 20, 10 give the order 10, 20, with 10 at
                // sequence 3 and 20 at sequence 2.
                coupons.put(cartCoupon.userCartCouponInfo.getId(), new CouponSlot(cartCoupon.userCartCouponInfo, index++, 1));
            }
        }
    }

    /**
     * Immutable pairing of a coupon with its 1-based position and the type value that the coupon
     * events report under "id".
     */
    public static class CouponSlot {
        public final UserCouponVO coupon;
        public final int sequence;
        public final int couponType;

        public CouponSlot(UserCouponVO coupon, int sequence, int couponType) {
            this.coupon = coupon;
            this.sequence = sequence;
            this.couponType = couponType;
        }
    }

    public static void clickCartCouponEntrance(String label) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("label", label);
        Tracker.getInstance().trackEventWithExtras("click_cart_couponentrance", "cart", extra);
    }

    public static void showCartQuickPickPro(String id) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("id", id);
        Tracker.getInstance().trackEventWithExtras("show_cart_quickpickpro", "cart", extra);
    }

    /**
     * The caller's JSONObject is nested whole under "extra", as in the other item events that take
     * one.
     */
    public static void showCartQuickPickProItem(long itemId, String id, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("id", id);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("show_cart_quickpickpro_item", "cart", extras);
    }

    /**
     * Sent through trackToPageEventWithExtras, unlike the show and add-to-cart events of the same
     * module.
     */
    public static void clickCartPrePickPromItem(long id, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", id);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackToPageEventWithExtras("click_cart_prepickprom_item", "cart", extras);
    }

    public static void showCartPrePickPromItem(long id, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", id);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("show_cart_prepickprom_item", "cart", extras);
    }

    public static void clickCartPrePickPromAddToCart(long id, long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", id);
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("click_cart_prepickprom_addtocart", "cart", extras);
    }

    public static void clickCartQuickPickProItem(long itemId, String id, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("id", id);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackToPageEventWithExtras("click_cart_quickpickpro_item", "cart", extras);
    }

    public static void clickCartQuickPickProExit(String id) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", id);

        Tracker.getInstance().trackEventWithExtras("click_cart_quickpickpro_exit", "cart", extras);
    }

    public static void clickCartQuickPickProAddItem(long itemId, int sequen, JSONObject extra) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("extra", extra);

        Tracker.getInstance().trackEventWithExtras("click_cart_quickpickpro_additem", "cart", extras);
    }

    public static void showCartCouponEntrance(String label) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("label", label);

        Tracker.getInstance().trackEventWithExtras("show_cart_couponentrance", "cart", extra);
    }

    public static void clickCartPickPromViewAll(long id) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("id", id);

        Tracker.getInstance().trackEventWithExtras("click_cart_pickprom_viewall", "cart", extra);
    }

    public static void clickCartPickPromGotoRepurchase(long id) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("id", id);

        Tracker.getInstance().trackEventWithExtras("click_cart_cartpickprom_gotoRepurchase", "cart", extra);
    }

    public static void clickCartPickPromChangeSku(long id, long itemId) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("id", id);
        extra.put("itemId", itemId);

        Tracker.getInstance().trackEventWithExtras("click_cart_cartpickprom_changesku", "cart", extra);
    }

    /**
     * Sends null rather than an empty map as extras, as do the other no-argument show events here.
     */
    public static void showCartDiscountMessage() {
        Tracker.getInstance().trackEventWithExtras("show_cart_discountmessage", "cart", null);
    }

    public static void clickCart1111MoneyCard() {
        Tracker.getInstance().trackToPageEventWithExtras("click_cart_1111moneycard", "cart", null);
    }

    /**
     * Uses trackToPageEvent with no extras argument at all.
     */
    public static void clickCartShare() {
        Tracker.getInstance().trackToPageEvent("click_cart_share", "cart");
    }

    public static void clickCartWuyou() {
        Tracker.getInstance().trackEventWithExtras("click_cart_wuyou", "cart", null);
    }

    public static void showCart1111MoneyCard() {
        Tracker.getInstance().trackEventWithExtras("show_cart_1111moneycard", "cart", null);
    }

    /**
     * Reported on page "cartaddbuy"; the items list is put into the extras as given.
     */
    public static void clickCartAddBuyConfirm(long promId, List<Long> items) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("promId", promId);
        extras.put("items", items);

        Tracker.getInstance().trackEventWithExtras("click_cartaddbuy_confirm", "cartaddbuy", extras);
    }

    public static void clickCartActivity(long promId, int type, String label) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("promId", promId);
        extras.put("type", type);
        extras.put("label", label);

        Tracker.getInstance().trackToPageEventWithExtras("click_cart_activity", "cart", extras);
    }

    /**
     * promType goes under the same "type" key that clickCartActivity uses.
     */
    public static void showCartActivity(long promId, int promType, String label) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("promId", promId);
        extras.put("type", promType);
        extras.put("label", label);

        Tracker.getInstance().trackEventWithExtras("show_cart_activity", "cart", extras);
    }

    public static void showCartCompareLess(long skuId, String label) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("skuId", skuId);
        extras.put("label", label);

        Tracker.getInstance().trackEventWithExtras("show_cart_compareless", "cart", extras);
    }

    /**
     * type is 1 when the sku becomes selected and 2 when it becomes unselected.
     */
    public static void clickCartChecked(long skuId, boolean isSelect) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("skuId", skuId);
        extras.put("type", isSelect ? 1 : 2);

        Tracker.getInstance().trackEventWithExtras("click_cart_checked", "cart", extras);
    }

    public static void showCartDiscountBoard() {
        Tracker.getInstance().trackEventWithExtras("show_cart_discountboard", "cart", null);
    }

    public static void showCartDiscount(long promId, String label) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("promId", promId);
        extras.put("label", label);

        Tracker.getInstance().trackEventWithExtras("show_cart_discount", "cart", extras);
    }

    public static void showCartItem(long itemId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);

        Tracker.getInstance().trackEventWithExtras("show_cart_item", "cart", extras);
    }

    /**
     * Reported on page "default" through trackEvent, with no extras.
     */
    public static void showCartCoupon() {
        Tracker.getInstance().trackEvent("show_cartcoupon", "default");
    }

    public static void clickCartOpticInfo(int type) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", type);

        Tracker.getInstance().trackEventWithExtras("click_cart_opticinfo", "cart", extras);
    }

    /**
     * Lists only coupons whose receive flag is false, in map order. An empty map, or one where
     * every coupon is received, still sends the event, with an empty items array.
     */
    public void showCartCouponGet() {
        JSONArray couponList = new JSONArray();
        for (Map.Entry<Long, CouponSlot> entry : coupons.entrySet()) {
            // Example: map {10: position 1, received; 20: position 2, not received} gives items
            // [{couponId:20, sequen:2, id:1}].
            if (entry.getValue().coupon.isReceiveFlag()) {
                continue;
            }
            JSONObject coupon = new JSONObject();
            coupon.put("couponId", entry.getKey());
            coupon.put("sequen", entry.getValue().sequence);
            coupon.put("id", entry.getValue().couponType);

            couponList.add(coupon);
        }
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("items", couponList);

        Tracker.getInstance().trackEventWithExtras("show_cartcoupon_get", "default", extras);
    }

    /**
     * Reports only ids present in the map from the last updateCoupons; any other id is ignored
     * silently.
     */
    public void clickCartCouponGet(long couponId) {
        CartTracker.CouponSlot slot = coupons.get(couponId);
        if (slot != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("couponId", couponId);
            extras.put("sequen", slot.sequence);
            extras.put("id", slot.couponType);

            Tracker.getInstance().trackEventWithExtras("click_cartcoupon_get", "default", extras);
        }
    }

    /**
     * result is sent as 1 or 0 and msgCode as "code". Unlike the get events, no type "id" is
     * added. Unknown ids are ignored.
     */
    public void resultCartCoupon(long couponId, boolean result, int msgCode) {
        CartTracker.CouponSlot slot = coupons.get(couponId);
        if (slot != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("couponId", couponId);
            extras.put("sequen", slot.sequence);
            extras.put("code", msgCode);
            extras.put("result", result ? 1 : 0);

            Tracker.getInstance().trackEventWithExtras("special_cartcoupon_result", "default", extras);
        }
    }

    /**
     * This and the next two coupon-panel events do not consult the coupon map, so any id is
     * reported.
     */
    public void clickCartCouponPanelItemShow(long couponId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", couponId);
        Tracker.getInstance().trackEventWithExtras("click_cart_couponpanel_itemshow", "default", extras);
    }

    public void clickCartCouponPanelPickItem(long couponId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", couponId);
        Tracker.getInstance().trackEventWithExtras("click_cart_couponpanel_pickitem", "default", extras);
    }

    public void clickCartCouponPanelGotoAggregation(long couponId) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("id", couponId);
        Tracker.getInstance().trackToPageEventWithExtras("click_cart_couponpanel_gotoaggregation", "default", extras);
    }

    /**
     * Only the first call's type is reported; later calls return early until reset.
     */
    public void showCartCustomInfo(int type) {
        if (customInfoSent) {
            return;
        }
        customInfoSent = true;
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("type", type);

        Tracker.getInstance().trackEventWithExtras("show_cart_custominfo", "cart", extras);
    }

    /**
     * Repeats are suppressed by position alone. item must not be null, because its extra field and
     * scheme flag are read.
     */
    public void showCartGuessLikeItem(long itemId, int sequen, String taskId, CategoryItemVO item) {
        if (guessLikeKeys.contains(sequen)) {
            return;
        }
        guessLikeKeys.add(sequen);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        // A null taskId is sent as an empty string, so rcmdVer is always present.
        extras.put("rcmdVer", taskId == null ? "" : taskId);
        extras.put("itemId", itemId);
        extras.put("extra", item.extra);
        // userType is 1 for staff users according to UserSession2, otherwise 0.
        extras.put("userType", UserSession2.isStaffUser() ? 1 : 0);
        extras.put("type", StatisticsUtil.getSchemeFlag(item));

        Tracker.getInstance().trackEventWithExtras("show_cart_guesslike_item", "cart", extras);
    }

    /**
     * Has no repeat suppression and takes extra from the parameter, whereas the show event reads
     * item.extra; item is still needed for the scheme flag.
     */
    public static void clickCartGuessLikeItem(long itemId, int sequen, String taskId, JSONObject extra, CategoryItemVO item) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("sequen", sequen);
        extras.put("rcmdVer", taskId == null ? "" : taskId);
        extras.put("itemId", itemId);
        extras.put("extra", extra);
        extras.put("userType", UserSession2.isStaffUser() ? 1 : 0);
        extras.put("type", StatisticsUtil.getSchemeFlag(item));

        Tracker.getInstance().trackToPageEventWithExtras("click_cart_guesslike_item", "cart", extras);
    }

    public void showCartLookAndBuyItem(long itemId, int moduleSequen, int sequen, String taskId, long viceItemId, CategoryItemVO item, String type) {
        // one report per module/position pair
        int key = moduleSequen * 100 + sequen;
        // Example: moduleSequen 2 and sequen 5 give key 205. Distinct pairs map to distinct keys
        // only while sequen stays within 0 to 99.
        if (lookAndBuyKeys.contains(key)) {
            return;
        }
        lookAndBuyKeys.add(key);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("moduleSequen", moduleSequen);
        extras.put("rcmdVer", taskId == null ? "" : taskId);
        extras.put("viceItemid", viceItemId);
        extras.put("extra", item.extra);
        extras.put("type", type);
        Tracker.getInstance().trackEventWithExtras("show_cart_lookandbuy_item", "cart", extras);
    }

    /**
     * Has no repeat suppression and sends through trackToPageEventWithExtras; the extras match the
     * show event's.
     */
    public static void clickCartLookAndBuyItem(long itemId, int moduleSequen, int sequen, String taskId, long viceItemId, CategoryItemVO item, String type) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("itemId", itemId);
        extras.put("sequen", sequen);
        extras.put("moduleSequen", moduleSequen);
        extras.put("rcmdVer", taskId == null ? "" : taskId);
        extras.put("viceItemid", viceItemId);
        extras.put("extra", item.extra);
        extras.put("type", type);
        Tracker.getInstance().trackToPageEventWithExtras("click_cart_lookandbuy_item", "cart", extras);
    }

    public static void clickCartVipBanner(String label, int type, int sequen) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", label);
        extras.put("type", type);
        extras.put("sequen", sequen);

        Tracker.getInstance().trackToPageEventWithExtras("click_cart_vipbanner", "cart", extras);
    }

    /**
     * Sends the same event and extras either way; isLogin only selects trackToPageEventWithExtras
     * (true) or trackEventWithExtras (false).
     */
    public static void clickCartVipBannerWithFlag(String label, int type, int sequen, String buttonName, String userType, boolean isLogin) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", label);
        extras.put("type", type);
        extras.put("sequen", sequen);

        extras.put("name", buttonName);
        extras.put("id", userType);

        if (isLogin) {
            Tracker.getInstance().trackToPageEventWithExtras("click_cart_vipbanner", "cart", extras);
        } else {
            Tracker.getInstance().trackEventWithExtras("click_cart_vipbanner", "cart", extras);
        }
    }

    /**
     * Sends an empty map rather than null as extras.
     */
    public static void clickCartVipBannerSaveMoneyDetail() {
        HashMap<String, Object> extras = new HashMap<>();

        Tracker.getInstance().trackEventWithExtras("click_cart_vipbanner_savemoneydetail", "cart", extras);
    }

    /**
     * Reports once per instance via vipBannerOnceC; later calls return without reporting until
     * reset.
     */
    public void showVipBannerOnceC(String label, int type, int sequen, String buttonName, String userType) {
        if (vipBannerOnceC) {
            return;
        }
        vipBannerOnceC = true;
        showVipBanner(label, type, sequen, buttonName, userType);
    }

    /**
     * Reports once per instance via vipBannerOnceD, independently of the C and B paths.
     */
    public void showVipBannerOnceD(String label, int type, int sequen, String buttonName, String userType) {
        if (vipBannerOnceD) {
            return;
        }
        vipBannerOnceD = true;
        showVipBanner(label, type, sequen, buttonName, userType);
    }

    /**
     * Guarded by vipBannerSent. It sends empty strings for name and id because this path has no
     * button or user type.
     */
    public void showVipBannerOnceB(String label, int type, int sequen) {
        if (vipBannerSent) {
            return;
        }
        vipBannerSent = true;
        showVipBanner(label, type, sequen, "", "");
    }

    /**
     * Shared sender behind the three once-only guards. A direct call checks no flag and reports
     * every time.
     */
    public final void showVipBanner(String label, int type, int sequen, String buttonName, String userType) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("label", label);
        extras.put("type", type);
        extras.put("sequen", sequen);

        extras.put("name", buttonName);
        extras.put("id", userType);

        Tracker.getInstance().trackEventWithExtras("show_cart_vipbanner", "cart", extras);
    }
}
