/*
 * ScrollView that caps its measured height at limitHeight. The default of -1, or any value of zero
 * or less, means no cap.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以设置最高高度限制的ScrollView
 */

public class LimitedScrollView extends ScrollView {

    public int limitHeight = -1;

    public LimitedScrollView(Context context) {
        super(context);
    }

    public LimitedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures normally first, then measures again with an exact height only when the result is
     * over the limit. Example: a limit of 1500 px with 2000 px of content yields 1500 px and the
     * content scrolls, while 1000 px of content stays 1000 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (limitHeight > 0 && getMeasuredHeight() > limitHeight) {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(limitHeight, MeasureSpec.EXACTLY));
        }
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }
}
