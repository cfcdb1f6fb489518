/*
 * Supplies the route table for custom-scheme URIs whose host starts with "n". It is filled lazily
 * on the first call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * n 开头的路由
 */

public final class NewGoodsRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes adds entries only while it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            routes.add(new RouteEntry("com.netease.yanxuan.module.home.recommend.activity.NewGoodsListActivity", "talnolor://newgoods", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.home.recommend.activity.PreNewGoodsListActivity", "talnolor://newgoodspre", 0, 0, false));
            // notifymsg reuses the shared message activity. Because the host starts with "n", it
            // is kept here rather than with the other message routes.
            routes.add(new RouteEntry("com.netease.talnolor.module.messages.activity.MessageCheckActivity", "talnolor://notifymsg", 0, 0, false));
        }
        return routes;
    }
}
