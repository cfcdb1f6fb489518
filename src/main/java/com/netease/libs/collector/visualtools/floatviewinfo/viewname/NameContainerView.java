/*
 * Paints one window's name boxes into an off-screen bitmap and shows that bitmap over the window.
 * While attached it listens for pre-draw on the target window's root view. Each pass clears the
 * bitmap, draws the labels into it through the inner WidgetViewNameView, and invalidates this
 * view; draw then copies the bitmap before drawing its children.
 */
package com.netease.libs.collector.visualtools.floatviewinfo.viewname;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import sdk.common.WindowInfo;

public class NameContainerView extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public Bitmap cacheBitmap;
    public Canvas bitmapCanvas = new Canvas();
    public WidgetViewNameView nameView;
    public View targetView;
    public Activity activity;

    public NameContainerView(Context context, WindowInfo windowInfo, WidgetViewNameView.FlagFilter filter) {
        super(context);
        // The inner view is used only for its drawing methods and the filter.
        nameView = new WidgetViewNameView(context);
        addView(nameView, generateDefaultLayoutParams());
        nameView.setFilter(filter);
        this.targetView = windowInfo.view;
        this.activity = windowInfo.activity;
    }

    public void clearCache() {
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            // Erasing to transparent removes the boxes of the last pass, so views that moved or
            // disappeared leave no marks.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    public void detach() {
        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        // With no filter every isFlagEnabled check returns false, so the inner view draws nothing.
        nameView.setFilter(null);
    }

    public final void redraw() {
        clearCache();
        // drawWithSave restores the canvas state, so the shared bitmapCanvas carries no transform
        // into the next pass.
        nameView.drawWithSave(bitmapCanvas, targetView, activity);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            // The cached labels go under any children.
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        super.draw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the skip-draw optimisation so that the overridden draw runs and the bitmap gets
        // painted.
        setWillNotDraw(false);
        targetView.getViewTreeObserver().addOnPreDrawListener(this);
        redraw();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detach();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is only reallocated when it must grow; a shrink from 1080 x 2000 to 1080 x
        // 1800 keeps the old bitmap.
        if (cacheBitmap == null || cacheBitmap.getWidth() < w || cacheBitmap.getHeight() < h) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas.setBitmap(cacheBitmap);
        }
    }

    @Override
    public boolean onPreDraw() {
        redraw();
        // Returning true lets the target's draw pass go on.
        return true;
    }
}
