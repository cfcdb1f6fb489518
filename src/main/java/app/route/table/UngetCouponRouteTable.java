/*
 * Supplies the two route entries whose paths begin with u, a coupon list and an upstream SMS
 * verification screen, and is stored under key u by RouteRegistry. getRoutes fills the routes list
 * on its first call and returns the same list afterwards; a list that has been emptied is refilled
 * on the next call.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class UngetCouponRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public UngetCouponRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        if (this.routes.isEmpty()) {
            this.routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponActivity",
                    "talnolor://ungetcouponlist",
                    0, 0, false));

            this.routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.security.activity.UpstreamSmsVerifyActivity",
                    "talnolor://uplinkauth",
                    0, 0, false));
        }

        return this.routes;
    }
}
