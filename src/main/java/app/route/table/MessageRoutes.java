/*
 * Supplies the route table for custom-scheme URIs whose host starts with "i". It is filled once,
 * while the list is empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * i 开头的路由
 */

public final class MessageRoutes implements RouteSource {

    /**
     * This is a public mutable list, and the empty check in getRoutes decides when it is filled.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Both entries here reuse classes that other tables also map. Only the URIs are
            // unique.
            routes.add(new RouteEntry("com.netease.talnolor.module.messages.activity.MessageCheckActivity", "talnolor://interactionmsg", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://invoicehelp", 0, 0, false));
        }
        return routes;
    }
}
