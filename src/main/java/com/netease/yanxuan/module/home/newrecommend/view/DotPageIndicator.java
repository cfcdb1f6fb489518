/*
 * Draws a page indicator from bitmaps: the selected page uses its own bitmap, which may be wider
 * than the others, and every other page uses the unselected bitmap. The auto-scrolling pager feeds
 * it through setCurrentPosition, which stores the position and count and requests a redraw. The
 * row is aligned by gravity. Dots after the selected one are pushed right by the selected bitmap's
 * width, so the row has no gaps or overlaps. All bitmaps are drawn at the top edge of the view.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;

/**
 * 可指定位图的点指示器
 */

public class DotPageIndicator extends View implements AutoScrollViewPager.PageIndicator {

    /**
     * Only RIGHT and CENTER are told apart; any other value is laid out like RIGHT.
     */
    public int gravity = Gravity.RIGHT;
    public Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.all_banner_indicator_red_ic);
    public Bitmap unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.all_banner_indicator_white_ic);
    public int currentPosition;
    public int pageCount;
    public final int dotSpacing = getResources().getDimensionPixelSize(R.dimen.size_6dp);

    public DotPageIndicator(Context context) {
        super(context);
    }

    public DotPageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据对齐方式计算开始坐标
     */
    private float getStartX() {
        // Row width counts one selected bitmap, pageCount - 1 unselected ones and the spacing
        // between them. Four pages with unselected width 10, selected width 20 and spacing 12 give
        // 30 + 20 + 36 = 86, so a 200-wide view starts the row at 114 for RIGHT and 57 for CENTER.
        float dotsWidth = (pageCount - 1) * unselectedBitmap.getWidth()
                + selectedBitmap.getWidth()
                + (pageCount - 1) * dotSpacing;
        float startX;
        if (gravity == Gravity.RIGHT) {
            startX = getMeasuredWidth() - dotsWidth;
        } else if (gravity == Gravity.CENTER) {
            startX = (getMeasuredWidth() - dotsWidth) / 2f;
        } else {
            startX = getMeasuredWidth() - dotsWidth;
        }
        return startX;
    }

    public final void drawSelectedDot(Canvas canvas) {
        // decodeResource returns null when a resource can't be decoded, and the setters accept
        // null; in either case nothing is drawn.
        if (unselectedBitmap == null || selectedBitmap == null) {
            return;
        }
        float selectedBitmapStartX = getStartX() + currentPosition * (unselectedBitmap.getWidth() + dotSpacing);
        canvas.drawBitmap(selectedBitmap, selectedBitmapStartX, 0, null);
    }

    public final void drawUnselectedDots(Canvas canvas) {
        if (unselectedBitmap == null || selectedBitmap == null) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            if (i == currentPosition) {
                continue;
            }
            float unselectedBitmapStartX;
            if (i < currentPosition) {
                unselectedBitmapStartX = getStartX() + i * (unselectedBitmap.getWidth() + dotSpacing);
            } else {
                // Pages after the selected one step past the selected bitmap. With the numbers
                // above and position 1, the selected dot starts at 136 and page 2 at 114 + 22 + 20
                // + 12 = 168.
                unselectedBitmapStartX = getStartX()
                        + (i - 1) * (unselectedBitmap.getWidth() + dotSpacing)
                        + selectedBitmap.getWidth() + dotSpacing;
            }
            canvas.drawBitmap(unselectedBitmap, unselectedBitmapStartX, 0, null);
        }
    }

    @Override
    public void setCurrentPosition(int currentPosition, int pageCount) {
        this.currentPosition = currentPosition;
        this.pageCount = pageCount;
        invalidate();
    }

    /**
     * Takes effect on the next redraw; no invalidate is requested here.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            pageCount = 4;
            currentPosition = 0;
            drawUnselectedDots(canvas);
            drawSelectedDot(canvas);
            return;
        }
        if (pageCount == 0) {
            return;
        }
        drawUnselectedDots(canvas);
        drawSelectedDot(canvas);
    }

    public void setSelectedBmp(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
    }

    public void setUnselectedBmp(Bitmap unselectedBitmap) {
        this.unselectedBitmap = unselectedBitmap;
    }
}
