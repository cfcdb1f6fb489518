/*
 * Supplies the fourteen route entries whose paths begin with p, pairing each path with the fully
 * qualified name of the activity class that serves it. RouteRegistry.getHandlers stores one
 * instance of this table under key p. Callers get the entries through getRoutes, which builds the
 * list on its first call and hands back that same list afterwards.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;
import java.util.LinkedList;
import java.util.List;

public final class MiscRouteTable implements RouteSource {
    /**
     * Keeps the entries in insertion order. The field is public and mutable, so anything a caller
     * adds or removes is seen by every later getRoutes call on this instance. Clearing the field
     * makes the next call rebuild all fourteen entries.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    public MiscRouteTable() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        // The fill runs only while the list is empty, so repeated calls return the same entries
        // without adding duplicates. If a caller altered the list but left it non-empty, nothing
        // is restored.
        if (this.routes.isEmpty()) {
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.home.recommend.activity.TopGoodsRcmdActivity", "talnolor://popular", 0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.talnolor.module.messages.activity.MessageCheckActivity",
                    "talnolor://promotionmsg",
                    0, 0, false));

            // Unlike most entries here, this one passes true as the last argument. The same holds
            // for personalinfo and preemptionbind; the other eleven entries pass false.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.activity.PointsCenterWebviewActivity",
                    "talnolor://pointscenter",
                    0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity",
                    "talnolor://personalinfo",
                    0, 0, true));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.personal.presenter.SelectInterestCategoryActivity",
                    "talnolor://personalinterest",
                    0, 0, false));

            // Different paths can share one target class. preemptionhelp and pushhelp both name
            // the same help-page class, so only the path tells them apart.
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity",
                    "talnolor://preemptionhelp",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity",
                    "talnolor://pushhelp",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity",
                    "talnolor://preemption",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.pay.activity.PayMethodActivity",
                    "talnolor://paymentchoose",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.pay.activity.PayMethodActivity",
                    "talnolor://paymentchooose",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.pay.activity.PayCompleteActivity",
                    "talnolor://paycomplete",
                    0, 0, false));

            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity",
                    "talnolor://preview_imgs",
                    0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity",
                    "talnolor://picklist",
                    0, 0, false));
            routes.add(
                new RouteEntry(
                    "com.netease.yanxuan.module.goods.activity.PreemptionActivateActivity",
                    "talnolor://preemptionbind",
                    0, 0, true));
        }

        // Returns the field itself rather than a copy, so changes made through the returned list
        // change this table.
        return this.routes;
    }
}
