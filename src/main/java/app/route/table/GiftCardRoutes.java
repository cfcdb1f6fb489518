/*
 * Supplies the route table for custom-scheme URIs whose host starts with "e". This includes
 * enterpriselogin, which is not a gift-card page. The list is built on the first call that finds
 * it empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * e 开头的路由
 */

public final class GiftCardRoutes implements RouteSource {

    /**
     * This is a public mutable list. The empty check in getRoutes is the only thing that triggers
     * the fill.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // All three entries here pass 0, 0 and false.
            routes.add(new RouteEntry("com.netease.yanxuan.module.giftcards.activity.GiftCardReturnDetailActivity", "talnolor://ecardreturndetail", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.giftcards.activity.ExtractCardKeyActivity", "talnolor://extractpassword", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.login.activity.QYYLoginActivity", "talnolor://enterpriselogin", 0, 0, false));
        }
        return routes;
    }
}
