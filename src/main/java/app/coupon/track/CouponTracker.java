/*
 * Static helpers that report coupon page and coupon selection events to the shared Tracker. Coupon
 * ids go under the key couponId. The expiry-more and coupon-pick clicks are sent as to-page
 * events, and the others as ordinary events.
 */
package app.coupon.track;

import yxs.core.Tracker;

import java.util.HashMap;

public class CouponTracker {

    public static void trackCheckDesc(long couponId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        Tracker.getInstance().trackEventWithExtras("click_coupon_checkdesc", "coupon", params);
    }

    public static void trackExpiryMore() {
        Tracker.getInstance().trackToPageEvent("click_coupon_expiry_more", "coupon");
    }

    public static void trackSelectCheckDesc(long couponId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        Tracker.getInstance().trackEventWithExtras("click_couponselect_checkdesc", "couponselect", params);
    }

    public static void trackCouponPick(long couponId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        Tracker.getInstance().trackToPageEventWithExtras("click_couponselect_couponpick", "couponselect", params);
    }

    public static void trackUnuse() {
        Tracker.getInstance().trackEvent("click_couponselect_unuse", "couponselect");
    }

    public static void trackViewCoupon() {
        Tracker.getInstance().trackEvent("view_coupon", "coupon");
    }
}
