/*
 * Supplies the route table for custom-scheme URIs whose host starts with "h". It is filled lazily
 * on the first call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * h 开头的路由
 */

public final class HomeRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes adds entries only while it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            routes.add(new RouteEntry("com.netease.yanxuan.module.home.category.activity.CategoryPushActivity", "talnolor://homepage_categoryl2", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity", "talnolor://helpcenter", 0, 0, false));
            // homepage maps to the same main page class used by categorytab, mine and
            // mainpage_inner.
            routes.add(new RouteEntry("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://homepage", 0, 0, false));
        }
        return routes;
    }
}
