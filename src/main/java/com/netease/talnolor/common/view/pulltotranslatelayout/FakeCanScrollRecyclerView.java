/*
 * Extends RecyclerView so that each scroll axis can be forced to report scrollable content. When
 * the matching flag is true, canScrollHorizontally or canScrollVertically returns true in both
 * directions, whatever the content or position. When the flag is false, the normal RecyclerView
 * answer is used. Both flags start false and can be set directly or through the setters.
 */
package com.netease.talnolor.common.view.pulltotranslatelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FakeCanScrollRecyclerView extends RecyclerView {
    public boolean foreverCanScrollHorizontally = false;
    public boolean foreverCanScrollVertically = false;

    public FakeCanScrollRecyclerView(Context context) {
        super(context);
    }

    public FakeCanScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeCanScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The flag is checked before super, so while it is set the real scroll state is never
        // consulted.
        return foreverCanScrollHorizontally || super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return foreverCanScrollVertically || super.canScrollVertically(direction);
    }

    public void setForeverCanScrollHorizontally(boolean foreverCanScrollHorizontally) {
        this.foreverCanScrollHorizontally = foreverCanScrollHorizontally;
    }

    public void setForeverCanScrollVertically(boolean foreverCanScrollVertically) {
        this.foreverCanScrollVertically = foreverCanScrollVertically;
    }
}
