/*
 * Supplies the three route entries whose paths begin with v, one for pay-password verification and
 * two for video recording and editing, and is stored under key v by RouteRegistry. getRoutes adds
 * them on its first call, while the public routes list is empty, and returns that same list on
 * every later call. Changes made through the returned list therefore persist.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class VerifyRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public VerifyRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        // All three entries pass false as the last argument. They are added only when the list is
        // empty, so calling getRoutes again does not duplicate them.
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity",
                    "talnolor://verifypaypassword",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.talnolor.module.image.video.activity.VideoRecordActivity",
                    "talnolor://videorecord",
                    0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.talnolor.module.image.video.activity.VideoEditActivity",
                    "talnolor://videoedit",
                    0, 0, false));
        }

        return this.routes;
    }
}
