/*
 * Supplies the route table for custom-scheme URIs whose host starts with "l": launch, live room
 * and gallery pages. It is filled on the first call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * l 开头的路由
 */

public final class LaunchRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes builds the table only while it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            routes.add(new RouteEntry("com.netease.yanxuan.module.splash.SplashActivity", "talnolor://launchpage", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.live.YXLiveActivity", "talnolor://liveroom", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryActivity", "talnolor://lookcollection", 0, 0, false));
        }
        return routes;
    }
}
