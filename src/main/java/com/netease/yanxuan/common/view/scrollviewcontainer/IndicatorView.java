/*
 * Shows a pull indicator whose icon is pushed away by a margin while the user drags, and swaps its
 * text and arrow rotation once the drag passes pullThreshold. showPullDown sets the icon's top
 * margin and showPullUp sets its bottom margin, and each records the direction shown in state.
 * isPulledBeyondThreshold reads those margins back, and resetWithAnimation uses state to choose
 * which margin to animate back to zero. ScrollViewContainer drives these calls from its touch
 * handling.
 */
package com.netease.yanxuan.common.view.scrollviewcontainer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
public class IndicatorView extends FrameLayout {
    // Values of state: which direction is pulled and whether the release threshold is passed
    private static final int STATE_UP_PULL = 1;
    private static final int STATE_DOWN_PULL = 2;
    private static final int STATE_DOWN_RELEASE = 3;
    private static final int STATE_UP_RELEASE = 4;

    public TextView indicatorIcon;
    public TextView pullUpText;
    public TextView pullDownText;
    public ValueAnimator animator;
    /**
     * Holds one of the STATE_ constants and starts at 0, which resetWithAnimation treats like a
     * downward pull by animating the top margin.
     */
    public int state;
    public int bottomOverLayHeight = 0;
    /**
     * Resolved once when the class is initialized and shared by all instances; drag values and
     * margins are compared against it in pixels.
     */
    public static final float pullThreshold = ResourceUtil.getDimension2(R.dimen.size_120dp);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_indacator, this, true);
        indicatorIcon = findViewById(R.id.tv_indicator_icon);
        pullDownText = findViewById(R.id.tv_pull_down);
        pullUpText = findViewById(R.id.tv_pull_up);
    }

    /**
     * Each show method zeroes the margin it does not use, so only one margin is nonzero at a time
     * and this reflects whichever direction was last shown.
     */
    public boolean isPulledBeyondThreshold() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorIcon.getLayoutParams();
        return layoutParams.bottomMargin > pullThreshold || layoutParams.topMargin > pullThreshold;
    }

    public void showPullDown(int value) {
        // A value equal to the threshold still counts as pulling, and only a larger one switches
        // to the release text: with a 120 px threshold, 120 keeps the pull message and 121 shows
        // the release one.
        if (value <= pullThreshold) {
            pullDownText.setText(R.string.gda_pull_down_message);
            state = STATE_DOWN_PULL;
            indicatorIcon.setRotation(180);
        } else {
            pullDownText.setText(R.string.gda_release_down_message);
            state = STATE_DOWN_RELEASE;
            indicatorIcon.setRotation(0);
        }
        // INVISIBLE hides the other direction's text but keeps its space in the layout.
        pullUpText.setVisibility(INVISIBLE);
        pullDownText.setVisibility(VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorIcon.getLayoutParams();
        layoutParams.setMargins(0, value, 0, 0);
        indicatorIcon.setLayoutParams(layoutParams);
    }

    public void showPullUp(int value) {
        if (value <= pullThreshold) {
            pullUpText.setText(R.string.gda_pull_up_message);
            state = STATE_UP_PULL;
            indicatorIcon.setRotation(0);
        } else {
            pullUpText.setText(R.string.gda_release_up_message);
            state = STATE_UP_RELEASE;
            indicatorIcon.setRotation(180);
        }
        pullDownText.setVisibility(INVISIBLE);
        pullUpText.setVisibility(VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorIcon.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, value);
        indicatorIcon.setLayoutParams(layoutParams);
    }

    public void resetWithAnimation(int animatorDuration) {
        // A reset already in progress is left to finish, and the new duration is ignored.
        if(animator != null && animator.isRunning()) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorIcon.getLayoutParams();
        // Any state other than the two upward ones, including the initial 0, means the top margin
        // was set last.
        if (state != STATE_UP_PULL && state != STATE_UP_RELEASE) {
            animator = ValueAnimator.ofInt(layoutParams.topMargin, 0);
        } else {
            animator = ValueAnimator.ofInt(layoutParams.bottomMargin, 0);
        }
        animator.setDuration(animatorDuration);
        // Each frame re-reads the layout params and checks state again, so the margin it writes
        // follows state as it stands at that frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorIcon.getLayoutParams();
                int value = (int) animation.getAnimatedValue();
                if (state == STATE_UP_PULL || state == STATE_UP_RELEASE) {
                    layoutParams.setMargins(0, 0, 0, value);
                } else {
                    layoutParams.setMargins(0, value, 0, 0);
                }
                indicatorIcon.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    public void setmBottomOverLayHeight(int bottomOverLayHeight) {
        this.bottomOverLayHeight = bottomOverLayHeight;
    }
}
