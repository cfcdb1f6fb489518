/*
 * A bottom footer for the photo preview that the user slides vertically to show the full
 * description text or fold it down to a short strip, by moving its own translationY. onTouchEvent
 * caches the measured height on first touch, picks a drag state on ACTION_DOWN, follows vertical
 * finger deltas on ACTION_MOVE within the limits set by canDragDown and canDragUp, and on release
 * calls animateExpand to settle at fully shown (translationY 0) or folded (height minus
 * MIN_TEXT_HEIGHT). The whole behaviour is off until draggable is true and the content is taller
 * than the footer's minimum height dimension.
 */
package com.netease.yanxuan.module.image.preview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * @description 图片预览的footer
 */
public class CommentPicFooter extends FrameLayout {

    /**
     * Both sizes are read once when the class loads: MIN_TEXT_HEIGHT is the strip left visible
     * when folded, MAX_TEXT_HEIGHT only scales the animation duration.
     */
    public static final int MIN_TEXT_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_text_min_height);
    public static final int MAX_TEXT_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_text_max_height);

    /**
     * Starts false, so the footer swallows touches without moving until a caller enables it.
     */
    public boolean draggable = false;

    public TextView descText;

    public View likeView;

    /**
     * Measured height cached on the first touch; 0 means not yet read, and once positive it is not
     * re-read here.
     */
    public int height;

    /**
     * Raw screen coordinates of the previous event, reset after every event, so each move offset
     * is the delta since the last event only.
     */
    public int lastX, lastY;

    /**
     * Kept so that a new settle animation can cancel a running one before both drive translationY.
     */
    public ValueAnimator animator;

    public CommentPicFooter(@NonNull Context context) {
        this(context, null);
    }

    public CommentPicFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentPicFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_comment_preview_footer, this, true);
        descText = findViewById(R.id.tv_desc);
    }

    public void setLikeView(View likeView) {
        this.likeView = likeView;
    }

    /**
     * Only the identity of these values matters; DRAG_* come from ACTION_DOWN, FLY and SLOW from
     * the latest vertical move.
     */
    private static final int TOUCH_STATE_NONE = -1;
    private static final int TOUCH_STATE_DRAG_UP = 5;
    private static final int TOUCH_STATE_DRAG_DOWN = 6;
    private static final int TOUCH_STATE_FLY = 0;
    private static final int TOUCH_STATE_SLOW = 1;

    public int touchState = TOUCH_STATE_NONE;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The height is read lazily because the view may not be measured when it is constructed.
        if (!getMeasuredSize()) {
            height = getMeasuredHeight();
        }
        // Raw coordinates are used because moving this view with translationY would shift
        // view-relative coordinates under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A tap with no move still releases through these states: partly folded
                // (translationY > 0) leads to expanding, fully shown leads to folding, so a tap
                // toggles the footer.
                if (draggable && canDragDown((int) getTranslationY())) {
                    touchState = TOUCH_STATE_DRAG_DOWN;
                } else if (draggable && canDragUp((int) getTranslationY())) {
                    touchState = TOUCH_STATE_DRAG_UP;
                } else {
                    touchState = TOUCH_STATE_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // Moves are consumed but ignored when the content is too short or dragging is off;
                // the state is cleared so the release starts no animation.
                if (height <= ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height) || !draggable) {
                    //如果内容达不到展开条件
                    touchState = TOUCH_STATE_NONE;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                // Mostly horizontal moves change nothing and keep the previous touchState.
                if (Math.abs(offsetX) < Math.abs(offsetY)) {
                    //竖直方向的滑动
                    if (offsetY > 0) {
                        // Finger moving down raises translationY (folding); canDragUp lets it grow
                        // only while it stays below height minus the minimum height, e.g. height
                        // 400 and minimum 120 stop it at 280.
                        if (canDragUp((int) (getTranslationY() + offsetY))) {
                            setTranslationY(getTranslationY() + offsetY);
                        }
                        touchState = TOUCH_STATE_FLY;
                    } else {
                        // Finger moving up lowers translationY toward 0; canDragDown refuses once
                        // the current or new value is no longer above 0.
                        if (canDragDown((int) (getTranslationY() + offsetY))) {
                            setTranslationY(getTranslationY() + offsetY);
                        }
                        touchState = TOUCH_STATE_SLOW;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last vertical direction decides where the footer settles: upward moves
                // expand, downward moves fold.
                if (touchState == TOUCH_STATE_SLOW || touchState == TOUCH_STATE_DRAG_DOWN) {
                    animateExpand(true);
                } else if (touchState == TOUCH_STATE_FLY || touchState == TOUCH_STATE_DRAG_UP) {
                    animateExpand(false);
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * True once a positive height has been cached.
     */
    private boolean getMeasuredSize() {
        return height > 0;
    }

    /**
     * Allowed only while the footer is currently shifted down and the proposed translation is
     * still positive.
     */
    public final boolean canDragDown(int y) {
        if (height <= ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height)) {
            //如果内容达不到展开条件
            return false;
        }
        return getTranslationY() > 0 && y > 0;
    }

    /**
     * No lower bound is checked; the upper bound keeps at least the minimum height of the footer
     * on screen.
     */
    public final boolean canDragUp(int y) {
        if (height <= ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height)) {
            //如果内容达不到展开条件
            return false;
        }
        return y < height - ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height);
    }

    /**
     * Settles the footer: true animates translationY to 0 (fully shown), false animates it to
     * height minus MIN_TEXT_HEIGHT (folded).
     */
    public final void animateExpand(final boolean up) {
        if (height <= ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height)) {
            //如果内容达不到展开条件
            return;
        }
        if (up) {
            // The start is the current translationY truncated to int.
            int extraHeight = (int) getTranslationY();
            if (animator != null && animator.isRunning()) animator.cancel();
            animator = ObjectAnimator.ofFloat(this, "translationY", extraHeight, 0).setDuration(getDuration());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getCallback(CommentPicFooter.this);
                }
            });
            animator.start();
        } else {
            // Folded position; e.g. height 400 and MIN_TEXT_HEIGHT 100 give a target translation
            // of 300.
            int extraHeight = height - MIN_TEXT_HEIGHT;
            if (animator != null && animator.isRunning()) animator.cancel();
            animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), extraHeight).setDuration(getDuration());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getCallback(CommentPicFooter.this);
                }
            });
            animator.start();
        }
    }

    private int getDuration() {
        // Scales with content height, capped at 600 ms; e.g. height 200 with MAX_TEXT_HEIGHT 400
        // gives 300 ms, height 800 gives 1200 capped to 600, and a result of 0 or below falls back
        // to 300 ms.
        int duration = (int) ((float) height / MAX_TEXT_HEIGHT * 600f);
        if (duration >= 600) {
            duration = 600;
        } else if (duration <= 0) {
            duration = 300;
        }
        return duration;
    }

    // The callback is not kept.
    public void setFooterActionCallback(FooterActionCallback callback) {
    }

    // No callback is kept, so this is always null.
    public static FooterActionCallback getCallback(CommentPicFooter footer) {
        return null;
    }

    public interface FooterActionCallback {
    }

}
