/*
 * Lazily builds the order-related routes filed under key "o", pairing each URL with the fully
 * qualified name of the activity it opens. The list is created once per instance and returned by
 * reference.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class OrderPageRouters implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Calls after the first skip this block, so entries are not duplicated; clearing the list
        // makes the next call rebuild it.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity", "talnolor://ordering", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.PickupCouponListActivity", "talnolor://orderingdeliverticket", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.OrderingListActivity", "talnolor://orderinglist", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.OrderSearchActivity", "talnolor://ordersearch", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity", "talnolor://ordercancelprogress", 0, 0, false));
            // This is the only entry in this provider whose final argument is true; all the others
            // pass false.
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.OrderDetailActivity", "talnolor://orderdetails", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity", "talnolor://ordercancel", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.ChooseRedEnvelopeActivity", "talnolor://orderredenvelope", 0, 0, false));
        }
        return routers;
    }
}
