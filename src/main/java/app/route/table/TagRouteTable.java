/*
 * Supplies a single route entry, mapping the tag path to its recommendation tag activity, and is
 * stored under key t by RouteRegistry. getRoutes adds that entry on the first call, while routes
 * is empty, and returns the same one-element list afterwards.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class TagRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public TagRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.home.recommend.activity.TagActivity", "talnolor://tag", 0, 0, false));
        }

        return this.routes;
    }
}
