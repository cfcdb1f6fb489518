/*
 * Declares a RatioBar subtype with no fields or methods of its own. All drawing and ratio handling
 * stay in RatioBar, so changes to how the ratio looks belong there.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 该控件用于展示滑动比列
 */
public class RecyclerViewScrollRatioBar extends RatioBar {

    /**
     * Adds no behaviour; every constructor passes to RatioBar's (Context, AttributeSet) one.
     */
    public RecyclerViewScrollRatioBar(Context context) {
        super(context, null);
    }

    public RecyclerViewScrollRatioBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewScrollRatioBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
