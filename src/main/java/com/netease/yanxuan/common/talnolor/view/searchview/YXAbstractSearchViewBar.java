/*
 * Lays out a search box, divider line and return and cancel buttons, and shows or hides each
 * button by setting its layout width so the box takes the remaining space. A subclass supplies the
 * content from inflateView during construction, and bindViews finds the parts and sends button
 * taps to a ButtonClickListener. The first measure pass records the buttons' natural widths and
 * applies the stored status. Later applyStatus calls either animate the widths that change over
 * 200 ms or set them at once.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public abstract class YXAbstractSearchViewBar extends FrameLayout implements View.OnClickListener {

    public View cancelView;
    /**
     * Recorded together with returnWidth on the first measure; while it is negative,
     * updateCancelView does nothing.
     */
    public int cancelWidth = -1;
    public ButtonClickListener buttonClickListener;

    public enum SearchViewStatus {
        WITH_CANCEL,
        WITH_RETURN,
        WITH_RETURN_AND_CANCEL
    }

    /**
     * Null until setStatus or applyStatus assigns it; onMeasure applies whatever it holds once the
     * widths are known.
     */
    public SearchViewStatus status;
    public YXAbstractSearchView searchView;
    public View returnView;
    public View lineView;
    /**
     * A value of zero or less tells onMeasure that the widths still need recording.
     */
    public int returnWidth = -1;

    public YXAbstractSearchViewBar(@NonNull Context context) {
        this(context, null);
    }

    public YXAbstractSearchViewBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXAbstractSearchViewBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflateView runs inside this constructor, before a subclass's own field initializers, so
        // an implementation must not rely on them; the view it returns must hold the search_bar
        // ids that bindViews looks up.
        bindViews(inflateView());
    }

    public abstract View inflateView();

    /**
     * Animates views[i] from from[i] to to[i] pixels of width, all in parallel; from and to need
     * at least views.length entries, and any null array makes the call do nothing.
     */
    public final void animateWidths(final View[] views, final int[] from, final int[] to) {
        if (views != null && from != null && to != null) {
            int animateDuration = 200;
            AnimatorSet animatorSet = new AnimatorSet();
            Animator[] animators = new Animator[views.length];

            final int size = views.length;
            for (int i = 0; i < size; i++) {
                final View view = views[i];
                final int from1 = from[i];
                final int to1 = to[i];

                ValueAnimator animator = ValueAnimator.ofInt(from1, to1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        // The first frame reports from1, so the view turns transparent as it
                        // starts and becomes opaque only on reaching to1: a button growing from 0
                        // to 120 stays hidden until it is full width, and one shrinking from 120
                        // to 0 vanishes at once.
                        if (from1 == value) view.setAlpha(0);
                        view.getLayoutParams().width = value;
                        view.requestLayout();
                        if (to1 == value) view.setAlpha(1);
                    }
                });
                animators[i] = animator;
            }

            animatorSet.setDuration(animateDuration);
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }

    public final void bindViews(View view) {
        searchView = view.findViewById(R.id.search_bar_search);
        lineView = view.findViewById(R.id.search_bar_line);
        returnView = view.findViewById(R.id.search_bar_return);
        cancelView = view.findViewById(R.id.search_bar_cancel);

        cancelView.setOnClickListener(this);
        returnView.setOnClickListener(this);
    }

    public final void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * Only updates the params and invalidates, so applyStatus follows with refreshLayout for the
     * new width to apply.
     */
    public final void updateCancelView(boolean withCancel) {
        if (cancelView != null && cancelView.getLayoutParams() != null && cancelWidth >= 0) {
            cancelView.getLayoutParams().width = withCancel ? cancelWidth : 0;
            cancelView.invalidate();
        }
    }

    public final void updateReturnView(boolean withReturn) {
        if (returnView != null && returnView.getLayoutParams() != null && returnWidth >= 0) {
            returnView.getLayoutParams().width = withReturn ? returnWidth : 0;
            returnView.invalidate();
        }
    }

    public SearchViewStatus getStatus() {
        return status;
    }

    /**
     * Stores the status without any layout change; set it before the first measure to choose the
     * layout that onMeasure applies.
     */
    public void setStatus(SearchViewStatus status) {
        this.status = status;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * A move between two known states animates only the buttons whose width differs; WITH_RETURN
     * to WITH_CANCEL, for example, grows cancel from 0 to cancelWidth while return shrinks from
     * returnWidth to 0. A null current status, or a repeat of the current one, sets the widths
     * immediately.
     */
    public void applyStatus(SearchViewStatus status) {
        if (status == null) return;

        switch (status) {
            case WITH_CANCEL: {
                if (this.status == SearchViewStatus.WITH_RETURN_AND_CANCEL) {
                    animateWidths(new View[]{returnView},
                            new int[]{returnWidth},
                            new int[]{0});
                } else if (this.status == SearchViewStatus.WITH_RETURN) {
                    animateWidths(new View[]{cancelView, returnView},
                            new int[]{0, returnWidth},
                            new int[]{cancelWidth, 0});
                } else {
                    updateCancelView(true);
                    updateReturnView(false);
                    refreshLayout();
                }
                break;
            }
            case WITH_RETURN: {
                if (this.status == SearchViewStatus.WITH_RETURN_AND_CANCEL) {
                    animateWidths(new View[]{cancelView},
                            new int[]{cancelWidth},
                            new int[]{0});
                } else if (this.status == SearchViewStatus.WITH_CANCEL) {
                    animateWidths(new View[]{cancelView, returnView},
                            new int[]{cancelWidth, 0},
                            new int[]{0, returnWidth});
                } else {
                    updateReturnView(true);
                    updateCancelView(false);
                    refreshLayout();
                }
                break;
            }
            case WITH_RETURN_AND_CANCEL: {
                if (this.status == SearchViewStatus.WITH_CANCEL) {
                    animateWidths(new View[]{returnView},
                            new int[]{0},
                            new int[]{returnWidth});
                } else if (this.status == SearchViewStatus.WITH_RETURN) {
                    animateWidths(new View[]{cancelView},
                            new int[]{0},
                            new int[]{cancelWidth});
                } else {
                    updateCancelView(true);
                    updateReturnView(true);
                    refreshLayout();
                }
                break;
            }
            default: {
                updateCancelView(true);
                updateReturnView(false);
                refreshLayout();
                break;
            }
        }

        // Stored only after the switch, because the branches compare against the previous status.
        this.status = status;
    }

    public YXAbstractSearchView getYXSearchView() {
        return searchView;
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bar_cancel) {
            if (buttonClickListener != null) buttonClickListener.onCancelClick();
        } else if (id == R.id.search_bar_return) {
            if (buttonClickListener != null) buttonClickListener.onReturnClick();
        }
    }

    public void setOnButtonClickListener(ButtonClickListener onButtonClickListener) {
        this.buttonClickListener = onButtonClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 首次测量后记录按钮宽度，并按当前状态重新布局
        if (returnWidth <= 0) {
            // These widths are read from this first pass, before any status has collapsed a
            // button; if the return button measures zero, this block runs again on the next pass.
            returnWidth = returnView.getMeasuredWidth();
            cancelWidth = cancelView.getMeasuredWidth();
            // A null status makes applyStatus return at once, leaving the layout's own widths in
            // place.
            applyStatus(status);
        }
    }

    /**
     * Reads the current measured width, so it also returns false after a status has collapsed the
     * return button.
     */
    public boolean isReturnMeasured() {
        return returnView.getMeasuredWidth() > 0;
    }

    public boolean isCancelMeasured() {
        return cancelView.getMeasuredWidth() > 0;
    }

    public interface ButtonClickListener {

        void onCancelClick();

        void onReturnClick();
    }
}
