/*
 * Supplies the route table for custom-scheme URIs whose host starts with "b". It holds three
 * entries. The table is filled once, while the list is empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * b 开头的路由
 */

public final class PaymentRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes fills it only when it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Only bind_email passes true as the last argument.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.myphone.BindEMailActivity", "talnolor://bind_email", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.pay.activity.PayWebViewActivity", "talnolor://baosteelpay", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ServicePurchaseActivity", "talnolor://buyservice", 0, 0, false));
        }
        return routes;
    }
}
