/*
 * Adds no drawing or measuring of its own, so it shows as an empty View sized by its layout
 * parameters.
 */
package com.netease.yanxuan.common.view.statusbarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 通过设置高度用于代替全透状态栏的View
 */
public class StatusBarView extends View {

    /**
     * Called when inflated from XML.
     */
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
