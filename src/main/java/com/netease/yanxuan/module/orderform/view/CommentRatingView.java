/*
 * Draws a row of maxRating stars, filled up to the current rating, and lets the user set the
 * rating by tapping or dragging sideways. Touch input becomes a star count through
 * updateRatingFromX, which notifies the listener with fromUser true, while setRating is the
 * programmatic path and reports false. Measuring, drawing and hit-testing all use the same star
 * width, height and spacing read from styled attributes in the two-argument constructor.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.yanxuan.R;

import dialog3.CommentRatingListener;

/**
 * 评分控件
 */
public class CommentRatingView extends View {
    /**
     * 星星间的间隔
     */
    public int starSpacing;

    /**
     * 星星的宽度
     */
    public int starWidth;

    /**
     * 星星的高度
     */
    public int starHeight;

    public Drawable fullStarDrawable;
    public Drawable emptyStarDrawable;
    public int maxRating;
    public int rating = 0;

    public CommentRatingListener onRatingChangeListener;

    public CommentRatingView(Context context) {
        this(context, null);
    }

    /**
     * 计算并设置评分
     */
    public final void updateRatingFromX(float x) {
        int newRating;
        x = x - this.getPaddingLeft();

        // Each star takes starWidth plus starSpacing, and ceil counts any point inside a slot;
        // with the defaults 46 and 20, x = 100 after padding gives ceil(100/66) = 2, and x = 400
        // gives 7, cut to maxRating below. A touch at or left of the padding edge gives 1, never
        // 0.
        if (x <= 0) {
            newRating = 1;
        } else {
            newRating = (int) Math.ceil(x / (starWidth + starSpacing));
        }

        if (newRating > maxRating) {
            newRating = maxRating;
        }
        // Fires the listener only on a real change, so dragging within one star sends no repeats;
        // invalidate still runs every time.
        if (rating != newRating) {
            rating = newRating;
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(CommentRatingView.this, rating, true);
            }
        }

        invalidate();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Fallbacks are 5 stars, 20 px spacing and 46 by 44 px stars; recycle runs in finally even
        // if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentRatingView);

        try {
            fullStarDrawable = a.getDrawable(4);
            emptyStarDrawable = a.getDrawable(3);
            maxRating = a.getInteger(1, 5);
            starSpacing = a.getDimensionPixelSize(6, 20);
            starWidth = a.getDimensionPixelSize(5, 46);
            starHeight = a.getDimensionPixelSize(2, 44);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pxLeft = getPaddingLeft();
        int pxTop = getPaddingTop();
        for (int ax = 1; ax < maxRating + 1; ax++) {
            Drawable star = ax <= rating ? fullStarDrawable : emptyStarDrawable;
            star.setBounds(pxLeft, pxTop, pxLeft + starWidth, pxTop + starHeight);
            star.draw(canvas);
            pxLeft = pxLeft + starWidth + starSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and asks for exactly the star row plus padding: 5
        // stars of 46 with 20 spacing and no padding give 310 by 44.
        final int desiredWidth = (starWidth * maxRating) + getPaddingLeft() + getPaddingRight() + starSpacing * (maxRating - 1);
        final int desiredHeight = starHeight + getPaddingTop() + getPaddingBottom();
        this.setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public CommentRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public float downX = 0f;

    public float downY = 0f;

    public boolean isHorizontalDragging = false;

    public boolean isVerticalScrolling = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isHorizontalDragging = false;
            isVerticalScrolling = false;
            downX = event.getX();
            downY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!isHorizontalDragging && !isVerticalScrolling) {
                // Direction is fixed once per gesture after more than 20 px of travel, vertical
                // checked first; a horizontal drag stops the parent from intercepting so later
                // moves keep arriving here.
                if (Math.abs(event.getY() - downY) > 20) {
                    isVerticalScrolling = true;
                } else if (Math.abs(event.getX() - downX) > 20) {
                    isHorizontalDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        if (isHorizontalDragging && event.getAction() == MotionEvent.ACTION_MOVE) {
            updateRatingFromX(event.getX());
        }
        // A tap with no movement also rates here, but not after a vertical scroll.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isVerticalScrolling) {
                updateRatingFromX(event.getX());
            }
        }
        return true;
    }

    public void setRating(int rating) {
        // Stores the value unclamped and notifies with fromUser false even when it is unchanged.
        this.rating = rating;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChanged(CommentRatingView.this, this.rating, false);
        }
    }

    public void setOnRatingChangeListener(CommentRatingListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

}
