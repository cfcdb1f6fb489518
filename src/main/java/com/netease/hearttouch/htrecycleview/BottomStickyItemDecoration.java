/*
 * Pins a snapshot of stickyView to the bottom edge of the list, but only while visible is true and
 * the last attached child reaches that edge. Each frame it measures and lays out stickyView at the
 * padded width and at stickyHeight, copies the view's drawing cache into a bitmap and draws it
 * over the list. setStickyView must run before the decoration becomes visible. setVisible and
 * setRecyclerView share recyclerView so that a visibility change triggers a redraw. The
 * constructor ignores its item list.
 */
package com.netease.hearttouch.htrecycleview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import app.logging.LogFacade;

import java.util.List;

public class BottomStickyItemDecoration<TDataModel> extends RecyclerView.ItemDecoration {

    public static final String TAG = "BottomStickyItemDecoration";

    public int stickyHeight;

    public View stickyView;

    public RecyclerView recyclerView;

    public boolean visible;

    public BottomStickyItemDecoration(List<ItemModel<TDataModel>> items) {
    }

    /**
     * Enables the drawing cache so getDrawingCache returns a bitmap later. The width spec is
     * exactly `right`, the view is laid out from left to right, and it sits just above y 0 with a
     * height of stickyHeight.
     */
    public final void measureAndLayout(View stickyView, int left, int right) {
        stickyView.setDrawingCacheEnabled(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(right, stickyHeight);
        stickyView.setLayoutParams(params);
        stickyView.measure(View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(stickyHeight, View.MeasureSpec.EXACTLY));
        stickyView.layout(left, 0 - stickyHeight, right, 0);
    }


    /**
     * 设置当前recycleview
     */
    public void setRecyclerView(RecyclerView view) {
        this.recyclerView = view;
    }

    /**
     * 解除绑定RecycleView
     */
    public void detachRecyclerView(RecyclerView view) {
        this.recyclerView = null;
    }

    public void setStickyView(View view, int stickyHeight) {
        this.stickyView = view;
        this.stickyHeight = stickyHeight;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (recyclerView != null) {
            recyclerView.postInvalidate();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Nothing is drawn for a missing adapter or an empty data set.
        if (parent.getAdapter() == null || parent.getAdapter().getItemCount() <= 0) {
            return;
        }

        if (!visible) {
            return;
        }

        // Uses the last attached child, which is the lowest one on screen.
        View childAt = parent.getChildAt(parent.getChildCount() - 1);
        if (childAt == null) {
            LogFacade.debug(TAG, "childView == null");
            return;
        }

        // The bar appears only once the list content reaches or passes the parent's bottom edge,
        // so a list that does not fill the view shows no bar.
        if (childAt.getBottom() < parent.getHeight()) {
            LogFacade.debug(TAG, "childView.getBottom() < parent.getHeight()");
            return;
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        LogFacade.debug(TAG, "childView.getTop():" + childAt.getTop());
        LogFacade.debug(TAG, "childView.getBottom():" + childAt.getBottom());
        LogFacade.debug(TAG, "parent.getHeight():" + parent.getHeight());

        int top = childAt.getTop();
        // The offset cancels childAt's top in the draw call, so the bitmap always lands at
        // parentHeight - stickyHeight. For example, a height of 1000, a child top of 900 and a
        // stickyHeight of 100 give y = 900 - 100 + 100 = 900.
        int offset = parent.getHeight() - childAt.getTop();

        LogFacade.debug(TAG, "offset:" + offset);
        View view = stickyView;
        measureAndLayout(view, left, right);

        // A new bitmap copy is created on every frame that draws.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        canvas.drawBitmap(bitmap, left, top  - stickyHeight + offset, null);
    }

}
