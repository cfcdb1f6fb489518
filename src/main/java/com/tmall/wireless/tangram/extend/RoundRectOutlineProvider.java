/*
 * Gives a view a rounded-rectangle outline anchored at the origin. When a positive fixed width and
 * height were given, that size is used; otherwise the view's measured size is used.
 */
package com.tmall.wireless.tangram.extend;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundRectOutlineProvider extends ViewOutlineProvider {
    /**
     * Passed directly to setRoundRect as the corner radius.
     */
    private float cornerRatios = 0f;
    private int width = -1;
    private int height = -1;

    public RoundRectOutlineProvider(float cornerRatios) {
        this.cornerRatios = cornerRatios;
    }

    public RoundRectOutlineProvider(int width, int height, float cornerRatios) {
        this.width = width;
        this.height = height;
        this.cornerRatios = cornerRatios;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = width;
        int h = height;
        // Both values fall back together, e.g. width 200 with height -1 uses the measured width
        // and the measured height.
        if (w <= 0 || h <= 0) {
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
        }
        outline.setRoundRect(new Rect(0, 0, w, h), cornerRatios);
    }
}
