/*
 * Supplies the route table for custom-scheme URIs whose host starts with "o": ordering, order
 * detail, cancel and search pages. It is filled on the first call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * 订单
 */

public final class OrderRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes builds the table only while it is empty, so
     * clearing it forces a rebuild.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Hosts such as ordering, orderinglist and orderingdeliverticket are stored as
            // separate full URI strings. One is not treated as a prefix of another.
            routes.add(new RouteEntry("com.netease.yanxuan.module.pay.activity.PickupCouponListActivity", "talnolor://orderingdeliverticket", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.pay.activity.OrderingListActivity", "talnolor://orderinglist", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity", "talnolor://ordering", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity", "talnolor://ordercancel", 0, 0, false));
            // Only orderdetails passes true as the last argument; the other six pass false.
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.OrderDetailActivity", "talnolor://orderdetails", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity", "talnolor://ordercancelprogress", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.OrderSearchActivity", "talnolor://ordersearch", 0, 0, false));
        }
        return routes;
    }
}
