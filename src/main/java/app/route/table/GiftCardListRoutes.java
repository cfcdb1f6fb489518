/*
 * Supplies the route table for custom-scheme URIs whose host starts with "g". Besides gift cards,
 * it covers coupon and custom-goods pages. The list is filled once, while empty, and then returned
 * as is.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * g 开头的路由
 */

public final class GiftCardListRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes refills it only when it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Every entry here except giftcardpayrecordlist passes true as the last argument.
            routes.add(new RouteEntry("com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity", "talnolor://giftcardlist", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity", "talnolor://giftcardpayrecordlist", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.activity.GetCouponActivity", "talnolor://getgoodscoupon", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity", "talnolor://glassescustom", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.custom.GoodCustomActivity", "talnolor://goodcustom", 0, 0, true));
        }
        return routes;
    }
}
