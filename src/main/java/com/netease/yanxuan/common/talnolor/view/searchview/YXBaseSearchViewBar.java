/*
 * Lays out a search box, a divider line and return and cancel buttons from view_base_search_bar,
 * and switches among three button arrangements by changing the buttons' layout widths. After the
 * first global layout it records both buttons' natural widths, marks itself ready and applies
 * WITH_CANCEL; changeStatus ignores requests made before that. Later changes animate only the
 * widths that differ, over 200 ms, and taps on either button go to a SearchTitleListener.
 * showSearchView plays the enter animation, fading in the box with a right-anchored stretch along
 * with the cancel button and an optional extra view.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.search.SearchTitleListener;

/**
 * 搜索条组件
 * 包含一条直线和一个搜索框和动画切换的取消按钮
 */

public class YXBaseSearchViewBar extends FrameLayout implements View.OnClickListener {

    public YXBaseSearchView searchView;
    public View returnView;
    public View lineView;
    public SearchTitleListener buttonClickListener;
    public View cancelView;
    /**
     * Both widths stay -1 until the first layout, and -1 as a layout width means MATCH_PARENT;
     * changeStatus does not run until ready is set, so it never applies them.
     */
    public int returnWidth = -1;
    public int cancelWidth = -1;
    /**
     * Null until the first layout applies WITH_CANCEL.
     */
    public SearchViewStatus status;
    /**
     * Set once the widths are recorded; while it is false, changeStatus drops requests rather than
     * queueing them.
     */
    public boolean ready = false;

    public YXBaseSearchViewBar(@NonNull Context context) {
        this(context, null);
    }

    public YXBaseSearchViewBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXBaseSearchViewBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 动画改变宽度
     */
    public final void animateWidths(final View[] views, final int[] from, final int[] to) {
        // Each views[i] animates from from[i] to to[i] pixels of width, in parallel, over 200 ms;
        // from and to need at least views.length entries.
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
                        // The first frame reports from1, so a view is transparent while it resizes
                        // and opaque only at to1; a shrinking button therefore vanishes at once.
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

    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_base_search_bar, this, true);
        searchView = findViewById(R.id.search_bar_search);
        lineView = findViewById(R.id.search_bar_line);
        returnView = findViewById(R.id.search_bar_return);
        cancelView = findViewById(R.id.search_bar_cancel);
        cancelView.setOnClickListener(this);
        returnView.setOnClickListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the widths from this first layout, when both
                // buttons still have their natural size, and makes the setup below run only once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                returnWidth = returnView.getMeasuredWidth();
                cancelWidth = cancelView.getMeasuredWidth();
                // ready must be true before changeStatus, which returns early otherwise; with
                // status still null, the call takes the immediate branch and collapses the return
                // button to zero.
                ready = true;

                //初始默认为 WITH_CANCEL 状态
                changeStatus(SearchViewStatus.WITH_CANCEL);
            }
        });

    }

    public final void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * Only writes the params; changeStatus follows with refreshLayout for the new width to show.
     */
    public final void updateCancelWidth(boolean withCancel) {
        if (cancelView != null && cancelView.getLayoutParams() != null) {
            cancelView.getLayoutParams().width = withCancel ? cancelWidth : 0;
        }
    }

    public final void updateReturnWidth(boolean withReturn) {
        if (returnView != null && returnView.getLayoutParams() != null) {
            returnView.getLayoutParams().width = withReturn ? returnWidth : 0;
        }
    }

    public SearchViewStatus getStatus() {
        return status;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 改变按钮状态
     */
    public void changeStatus(SearchViewStatus pendingStatus) {
        // Drops null, the current status and any call made before the first layout. For example,
        // WITH_CANCEL to WITH_RETURN_AND_CANCEL animates only the return button from 0 to
        // returnWidth and leaves cancel as it is.
        if (pendingStatus == null || pendingStatus == status || !ready) return;

        switch (pendingStatus) {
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
                    // Reached only while no status has been applied, since the current status
                    // cannot equal the requested one here, so the first state appears without
                    // animation.
                    updateCancelWidth(true);
                    updateReturnWidth(false);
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
                    // As above, this branch is reached only from a null status.
                    updateReturnWidth(true);
                    updateCancelWidth(false);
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
                    updateCancelWidth(true);
                    updateReturnWidth(true);
                    refreshLayout();
                }
                break;
            }
            default: {
                updateCancelWidth(true);
                updateReturnWidth(false);
                refreshLayout();
                break;
            }
        }

        // Stored after the switch, which compares against the previous status.
        this.status = pendingStatus;
    }

    public YXBaseSearchView getYXSearchView() {
        return searchView;
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCancelVisibility(boolean isShow) {
        // INVISIBLE keeps the button's width in the layout, unlike GONE.
        cancelView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bar_cancel) {
            if (buttonClickListener != null) {
                buttonClickListener.onCancelClick();
            }
        } else if (id == R.id.search_bar_return) {
            if (buttonClickListener != null) {
                buttonClickListener.onReturnClick();
            }
        }
    }

    public void setOnButtonClickListener(SearchTitleListener onButtonClickListener) {
        this.buttonClickListener = onButtonClickListener;
    }

    /**
     * Reads the current measured width, so it turns false once a status has collapsed the return
     * button to zero width.
     */
    public boolean isReturnMeasured() {
        return returnView.getMeasuredWidth() > 0;
    }

    /**
     * 展示搜索框
     *
     * @param showList  随搜索框一同渐显的视图，可为空
     * @param listener  缩放动画的监听
     */
    public void showSearchView(final View showList, Animation.AnimationListener listener) {
        //下面的缩放动画
        Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // The box stretches horizontally from half to full width about its right edge, so it grows
        // leftwards; the vertical scale stays 1.
        scaleAnimation.setDuration(300);
        // Only the scale animation carries the listener, so the listener hears the start and end
        // of the 300 ms enter effect through it.
        scaleAnimation.setAnimationListener(listener);
        //透明度渐变动画
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        // false keeps each animation's own interpolator; the set scales and fades the box
        // together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        //显示搜索框
        searchView.setVisibility(VISIBLE);
        //执行动画
        searchView.startAnimation(animationSet);
        // The same alpha instance fades in the extra view and, below, the cancel button, so all of
        // them fade over the same 300 ms.
        if (showList != null) {
            //显示
            showList.setVisibility(VISIBLE);
            //执行动画
            showList.startAnimation(alphaAnimation);
        }
        // Pairs with YXBaseSearchView.prepareEnterAnimation, which hides the box until this method
        // makes it visible; the cancel button is likewise made visible before it fades in.
        setCancelVisibility(true);
        cancelView.startAnimation(alphaAnimation);

    }

}
