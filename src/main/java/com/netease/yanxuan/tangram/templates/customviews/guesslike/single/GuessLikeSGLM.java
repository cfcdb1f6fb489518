/*
 * A staggered grid layout manager that keeps its own layout snapshot across window detach and
 * reattach. Detaching stores the state in savedState, and the next attach feeds it back before the
 * normal attach runs.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.single;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GuessLikeSGLM extends StaggeredGridLayoutManager {
    public Parcelable savedState;

    public GuessLikeSGLM(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GuessLikeSGLM(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // The restore runs before super.onAttachedToWindow so the pending state is in place when
        // the next layout pass starts.
        if (savedState != null) {
            onRestoreInstanceState(savedState);
        }
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // The snapshot is taken before super detaches, while the manager still holds its current
        // layout.
        savedState = onSaveInstanceState();
        super.onDetachedFromWindow(view, recycler);
    }

}
