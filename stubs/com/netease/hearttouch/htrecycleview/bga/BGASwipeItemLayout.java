// Stub: stands in for the maker's swipe item layout: a list item whose content slides sideways to uncover the view beneath it (a delete button, say).
package com.netease.hearttouch.htrecycleview.bga;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import lib.core.view.adapter.swipe.DragRadioListener;

/**
 * The content is the child as wide as this layout; the other child lies beneath it at the side the
 * content slides away from.
 */
public class BGASwipeItemLayout extends FrameLayout {

    public enum SwipeDirection {
        Left,
        Right
    }

    public enum BottomModel {
        /** The bottom view is pulled out along with the content. */
        PullOut,
        /** The bottom view lies still and is uncovered. */
        LayDown
    }

    public interface SwipeListener {
        void onOpened(BGASwipeItemLayout layout, int position);

        void onStartOpen(BGASwipeItemLayout layout, int position);

        void onClosed(BGASwipeItemLayout layout, int position);
    }

    private final int mTouchSlop;
    private SwipeDirection mSwipeDirection = SwipeDirection.Left;
    private BottomModel mBottomModel = BottomModel.PullOut;
    private boolean mSwipeable = true;
    private boolean mFadeInOrOut = true;
    private int mSpringDistance;
    private SwipeListener mSwipeListener;
    private DragRadioListener mDragRadioListener;
    private final int mPosition = -1;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;
    private boolean mOpen;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeable(boolean swipeable) {
        mSwipeable = swipeable;
        if (!swipeable) {
            closeWithoutAnim();
        }
    }

    public void setSwipeDirection(SwipeDirection direction) {
        mSwipeDirection = direction;
        requestLayout();
    }

    public void setBottomModel(BottomModel model) {
        mBottomModel = model;
    }

    public void setSpringDistance(int distance) {
        mSpringDistance = Math.max(0, distance);
    }

    public void setFadeInOrOut(boolean fadeInOrOut) {
        mFadeInOrOut = fadeInOrOut;
    }

    /** The listener is told NO_POSITION (-1); a holder that listens knows its own position. */
    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    /** Told how far the bottom view is uncovered, 0 (closed) to 1 (open), as the content moves. */
    public void setOnDragRadioChangedListener(DragRadioListener listener) {
        mDragRadioListener = listener;
    }

    public boolean isOpened() {
        return mOpen;
    }

    /** Open, or being dragged or sliding away from rest. */
    public boolean hasSwiped() {
        View content = content();
        return mOpen || mDragging || (content != null && content.getTranslationX() != 0);
    }

    /** At rest, closed: not dragged and the content back in place. */
    public boolean hasDragRadioReset() {
        return !hasSwiped();
    }

    public void open() {
        slideTo(bottomWidth() * sign(), true);
    }

    public void close() {
        slideTo(0, true);
    }

    public void closeWithoutAnim() {
        slideTo(0, false);
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getWidth() >= getWidth() - getPaddingLeft() - getPaddingRight()) {
                return child;
            }
        }
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != content) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int bottomWidth() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private int sign() {
        return mSwipeDirection == SwipeDirection.Left ? -1 : 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = content();
        View under = bottom();
        if (under != null) {
            int x = mSwipeDirection == SwipeDirection.Left ? getWidth() - getPaddingRight() - under.getWidth() : getPaddingLeft();
            under.layout(x, under.getTop(), x + under.getWidth(), under.getBottom());
            content.bringToFront();
        }
        applyOffset(content == null ? 0 : content.getTranslationX());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mSwipeable || bottom() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mStartOffset = content().getTranslationX();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (!mOpen && mSwipeListener != null) {
                        mSwipeListener.onStartOpen(this, mPosition);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        int max = bottomWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = mStartOffset + event.getX() - mDownX;
                float limit = max + mSpringDistance;
                offset = sign() < 0 ? Math.max(-limit, Math.min(0, offset)) : Math.min(limit, Math.max(0, offset));
                applyOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                slideTo(Math.abs(content().getTranslationX()) > max / 2f ? max * sign() : 0, true);
                return true;
            default:
                return true;
        }
    }

    private void slideTo(final float offset, boolean animate) {
        final View content = content();
        if (content == null) {
            return;
        }
        if (animate) {
            content.animate().translationX(offset).setDuration(200)
                    .setUpdateListener(animation -> applyOffset(content.getTranslationX()))
                    .withEndAction(() -> settle(offset)).start();
        } else {
            applyOffset(offset);
            settle(offset);
        }
    }

    private void settle(float offset) {
        boolean open = offset != 0;
        if (open == mOpen) {
            return;
        }
        mOpen = open;
        if (mSwipeListener != null) {
            if (open) {
                mSwipeListener.onOpened(this, mPosition);
            } else {
                mSwipeListener.onClosed(this, mPosition);
            }
        }
    }

    private void applyOffset(float offset) {
        View content = content();
        View under = bottom();
        if (content == null || under == null) {
            return;
        }
        content.setTranslationX(offset);
        int width = under.getWidth();
        float shown = width == 0 ? 0 : Math.min(1f, Math.abs(offset) / width);
        // pulled out, the bottom view follows the content's edge; laid down, it stays put
        under.setTranslationX(mBottomModel == BottomModel.PullOut ? -sign() * width * (1 - shown) : 0);
        under.setAlpha(mFadeInOrOut ? shown : 1f);
        if (mDragRadioListener != null) {
            mDragRadioListener.onDragRadioChanged(shown);
        }
    }
}
