/*
 * Lays items out like LinearLayoutManager but animates smoothScrollToPosition at a speed taken
 * from a settable milliseconds-per-inch field; each call builds a new scroller that reads the
 * field's current value.
 */
package com.netease.talnolor.module.live.im;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public float MILLISECONDS_PER_INCH = 300f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public float getMILLISECONDS_PER_INCH() {
        return MILLISECONDS_PER_INCH;
    }

    /**
     * Affects only scrolls started after this call.
     */
    public void setMILLISECONDS_PER_INCH(float MILLISECONDS_PER_INCH) {
        this.MILLISECONDS_PER_INCH = MILLISECONDS_PER_INCH;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives milliseconds per pixel: 300 at 480 dpi gives 0.625 ms, so raising the
                // field slows the scroll.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
