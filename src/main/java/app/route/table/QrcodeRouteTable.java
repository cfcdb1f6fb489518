/*
 * Supplies the two route entries whose paths begin with q, a scanner screen and a disassemble
 * query screen, and is registered by RouteRegistry under key q. getRoutes adds them on the first
 * call, while routes is empty, and returns the same list from then on.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class QrcodeRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public QrcodeRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.yxqrcode.qrcode.QrcodeActivity", "talnolor://qrcodescanner", 0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity",
                    "talnolor://querydisassemble",
                    0, 0, false));
        }

        return this.routes;
    }
}
