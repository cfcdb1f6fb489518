/*
 * Supplies the route table for custom-scheme URIs whose host starts with "a". Each entry pairs an
 * activity class name with a URI, two zero values and a flag. The list is filled on the first call
 * to getRoutes and returned as the same list afterwards.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * a 开头的路由
 */

public final class AccountRoutes implements RouteSource {

    /**
     * The list is public and mutable. The fill below runs only while it is empty, so entries added
     * from outside before the first call stop the table from being built, and clearing the list
     * makes the next call rebuild it.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // Only this entry passes true as the last argument; every other entry here passes
            // false.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.personal.activity.AssociateAccountActivity", "talnolor://associate_account", 0, 0, true));
            // This message activity class is also mapped from deliverymsg, interactionmsg and
            // notifymsg in other tables, so class names are not unique across entries and only the
            // URI tells them apart.
            routes.add(new RouteEntry("com.netease.talnolor.module.messages.activity.MessageCheckActivity", "talnolor://assetsmsg", 0, 0, false));
            // The same target-url activity also serves couponhelp and invoicehelp in other tables.
            routes.add(new RouteEntry("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://agreement", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.category.activity.AllProductsActivity", "talnolor://allproducts", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.coupon.mergelist.AggregationActivity", "talnolor://aggregation", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.address.activity.EditAddressActivity", "talnolor://addressedit", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.address.activity.AddressManagementActivity", "talnolor://addressmanagement", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.setting.activity.AboutActivity", "talnolor://about", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity", "talnolor://applyreturndetail", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity", "talnolor://applyreplacedetail", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity", "talnolor://aftersaleinvoice", 0, 0, false));//售后开票
        }
        return routes;
    }
}
