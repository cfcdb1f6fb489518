/*
 * Supplies the route table for custom-scheme URIs whose host starts with "m": phone, messages,
 * member and main page entries. It is filled lazily on the first call that finds the list empty.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * m 开头的路由
 */

public final class UserRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes adds entries only while it is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // myphone and member pass true as the last argument; the rest pass false.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.myphone.MyPhoneActivity", "talnolor://myphone", 0, 0, true));
            routes.add(new RouteEntry("com.netease.yanxuan.module.home.recommend.activity.ManuActivity", "talnolor://manutaglist", 0, 0, false));
            routes.add(new RouteEntry("com.netease.talnolor.module.messages.activity.MessageCenterActivity", "talnolor://msgcenter", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity", "talnolor://mobileauth", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.member.activity.MemCenterActivity", "talnolor://member", 0, 0, true));
            // mine and mainpage_inner both map to the main page class, which is also reached from
            // homepage and categorytab. The URI is the only thing that separates these entries.
            routes.add(new RouteEntry("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://mine", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://mainpage_inner", 0, 0, false));
        }
        return routes;
    }
}
