/*
 * Supplies divider spacing for an item; getSpacing ignores both its arguments and returns 0.
 */
package com.netease.yanxuan.common.talnolor.view;

public final class DividerSpacingHelper {

    public static int getSpacing(QuickDividerItemDecoration.SpacingProvider adapter, QuickDividerItemDecoration.ItemInfo viewHolder) {
        return 0;
    }
}
