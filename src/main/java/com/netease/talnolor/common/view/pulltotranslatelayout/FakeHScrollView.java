/*
 * A plain View that reports it can always scroll horizontally in either direction. Scrollability
 * checks therefore treat it as scrollable; for ChildFirstOnItemTouchListener it ends the target
 * search without yielding a target.
 */
package com.netease.talnolor.common.view.pulltotranslatelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 模拟view可以水平滑动
 */
public class FakeHScrollView extends View {
    public FakeHScrollView(Context context) {
        super(context);
    }

    public FakeHScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeHScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }
}
