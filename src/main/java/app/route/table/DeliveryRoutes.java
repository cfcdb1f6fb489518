/*
 * Supplies the route table for custom-scheme URIs whose host starts with "d". It is filled on the
 * first call that finds the list empty and reused afterwards.
 */
package app.route.table;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * 配送
 */

public final class DeliveryRoutes implements RouteSource {

    /**
     * This is a public mutable list. getRoutes builds the table only while the list is empty.
     */
    public final List<RouteEntry> routes = new LinkedList<>();

    @Override
    public List<RouteEntry> getRoutes() {
        if (routes.isEmpty()) {
            // This reuses the message activity that assetsmsg, interactionmsg and notifymsg also
            // map to. Only the URI differs.
            routes.add(new RouteEntry("com.netease.talnolor.module.messages.activity.MessageCheckActivity", "talnolor://deliverymsg", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity", "talnolor://delivery", 0, 0, false));
            routes.add(new RouteEntry("com.netease.yanxuan.module.orderform.activity.OrderFormTrackShowGoodsActivity", "talnolor://deliverygoods", 0, 0, false));
        }
        return routes;
    }
}
