/*
 * Static helpers that log coupon page and coupon selection page analytics through the shared
 * EventTracker. The checkdesc and couponpick events attach couponId as a custom parameter.
 * Expiry-more and couponpick go through trackClick, unuse and view go through logEvent, and the
 * checkdesc events go through logEventWithParams. Each event name is paired with its page name,
 * coupon or couponselect.
 */
package app.tracking.coupon;

import java.util.HashMap;

import analytics.EventTracker;

public class CouponTracker {

    public static void trackClickCheckDesc(long couponId) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("couponId", couponId);
        EventTracker.getInstance().logEventWithParams("click_coupon_checkdesc", "coupon", customParams);
    }

    public static void trackClickSelectCheckDesc(long couponId) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("couponId", couponId);
        EventTracker.getInstance().logEventWithParams("click_couponselect_checkdesc", "couponselect", customParams);
    }

    public static void trackClickCouponPick(long couponId) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("couponId", couponId);
        EventTracker.getInstance().trackClick("click_couponselect_couponpick", "couponselect", customParams);
    }

    public static void trackClickExpiryMore() {
        EventTracker.getInstance().trackClick("click_coupon_expiry_more", "coupon");
    }

    public static void trackClickSelectUnuse() {
        EventTracker.getInstance().logEvent("click_couponselect_unuse", "couponselect");
    }

    public static void trackViewCoupon(){
        EventTracker.getInstance().logEvent("view_coupon", "coupon");
    }
}
