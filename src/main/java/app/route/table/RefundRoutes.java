/*
 * Supplies the route table for custom-scheme URIs whose host starts with "f": footprint, similar
 * goods, free shipping, feedback and the refund or exchange info forms. It is filled on the first
 * call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * f 开头的路由
 */

public final class RefundRoutes implements RouteSource {

    /**
     * This is a public mutable list. The empty check in getRoutes is the only trigger for the
     * fill.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Only footprint passes true as the last argument.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity", "talnolor://footprint", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity", "talnolor://findsimilar", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.shoppingcart.activity.FreeShipMergeGoodsActivity", "talnolor://freeship", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.yxfeedback.activity.FeedbackActivity", "talnolor://feedback", 0, 0, false));
            // The three fill-in forms each have their own host and their own info activity.
            // Replacement, card return and goods return are not shared.
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity", "talnolor://fillreplacegoodsinfo", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity", "talnolor://fillreturncardsinfo", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity", "talnolor://fillreturngoodsinfo", 0, 0, false));
        }
        return routes;
    }
}
