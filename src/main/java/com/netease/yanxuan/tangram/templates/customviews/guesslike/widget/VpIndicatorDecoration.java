/*
 * RecyclerView decoration that paints a thin grey vertical line just left of every visible child
 * except the one at adapter position 0. The line is inset 36dp from the child's top and bottom.
 * The other two overrides only call the base class, so no item offsets are reserved for the line.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

public class VpIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both sizes are static, so they are resolved once when the class loads and shared by all
     * instances.
     */
    private final static int lineWidth = ResourceUtil.getDimenPx(R.dimen.size_0_5dp);
    private final static int verticalInset = Style.dp2px(36);
    private final Paint mPaint = new Paint();

    {
        mPaint.setColor(Color.parseColor("#999999"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // Skipping adapter position 0 leaves the first item without a separator, so lines only
            // appear between items.
            if (parent.getChildAdapterPosition(view) != 0) {
                float top = view.getTop() + verticalInset;
                float bottom = view.getBottom() - verticalInset;
                // The rectangle runs from lineWidth pixels left of the child's left edge up to
                // that edge, so it paints over whatever lies immediately to the left.
                c.drawRect(view.getLeft() - lineWidth, top, view.getLeft(), bottom, mPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
}
