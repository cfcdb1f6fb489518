/*
 * Supplies the five route entries whose paths begin with y, each pairing a path with the class
 * name of the activity that handles it. RouteRegistry registers one instance under key y.
 * getRoutes fills the shared routes list on its first call and returns that same list from then
 * on.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class OrderRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public OrderRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        // An empty list triggers the fill, so the five entries are added once per instance unless
        // a caller clears the public list. Every entry in this table passes false as the last
        // argument.
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.pay.activity.CouponListActivity",
                    "talnolor://yxordercoupontable",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.ordercomment.OrderCommentActivity",
                    "talnolor://yxcommodityordercomment",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.login.activity.LoginActivity",
                    "talnolor://yxlogin",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.login.mobile.binding.MailBindingActivity",
                    "talnolor://yxbinding",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity",
                    "talnolor://yxwebview",
                    0, 0, false));
        }

        return this.routes;
    }
}
