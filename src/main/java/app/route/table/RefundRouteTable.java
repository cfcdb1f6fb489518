/*
 * Supplies the ten route entries whose paths begin with r, covering red envelopes, real-name
 * checks and the return and exchange screens. RouteRegistry places one instance under key r.
 * getRoutes builds the list lazily: the first call on an empty routes list adds every entry, and
 * each later call returns that same list.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class RefundRouteTable implements RouteSource {
    public final List<RouteEntry> routes = new LinkedList<>();

    public RefundRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        if (this.routes.isEmpty()) {
            // Only this entry and returnprogress pass true as the last argument; the other eight
            // pass false.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeActivity",
                    "talnolor://redenvelope",
                    0, 0, true));
            // returnagree and the next entry, redenvelopehelp, point at the same help-page class.
            // The two paths therefore open one screen and differ only by their path string.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity",
                    "talnolor://returnagree",
                    0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity",
                    "talnolor://redenvelopehelp",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity",
                    "talnolor://realnameauth",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity",
                    "talnolor://returnservice",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity",
                    "talnolor://returnprogress",
                    0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity",
                    "talnolor://returncarddetail",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity",
                    "talnolor://returnprompt",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity",
                    "talnolor://replacegoodsprompt",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity",
                    "talnolor://returnserviceorder",
                    0, 0, false));
        }

        // Returns the live field, so edits made through the result persist for later callers of
        // this instance.
        return this.routes;
    }
}
