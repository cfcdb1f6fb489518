/*
 * A ViewPager whose swiping can be switched off, and which treats any exception from the pager's
 * own touch handling as an event it did not handle.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerPlus extends ViewPager {
    public boolean pagingEnabled = true;

    public ViewPagerPlus(Context context) {
        super(context);
    }

    public ViewPagerPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off, the pager neither intercepts nor consumes touches, so the touches
        // are left for other views to handle.
        if (!pagingEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pagingEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    public void setPagingEnabled(boolean b) {
        pagingEnabled = b;
    }
}
