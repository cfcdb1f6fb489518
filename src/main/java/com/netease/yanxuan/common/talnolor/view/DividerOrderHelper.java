/*
 * Supplies a divider order for an item; getOrder ignores both arguments and returns 0.
 */
package com.netease.yanxuan.common.talnolor.view;

public final class DividerOrderHelper {

    public static int getOrder(QuickDividerItemDecoration.OrderProvider adapter, QuickDividerItemDecoration.ItemInfo viewHolder) {
        return 0;
    }
}
