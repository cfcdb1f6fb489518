/*
 * Shows a recommendation entry whose background fades in and text turns white two seconds after
 * startCountdown is called. setContent fills the title and "more" texts from the entity.
 * startCountdown arms a timer whose finish calls highlight. reset cancels the timer and animator
 * and restores the gray look. The isAnimating flag links the two, and detaching from the window
 * also calls reset.
 */
package com.netease.yanxuan.module.goods.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.DingRecommendEntranceVO;

import app.util3.ResourceUtil;

public class DltjColorView extends FrameLayout {
    public View bgView;
    public TextView contentView;
    public CountDownTimer hideTimer;
    /**
     * Set by startCountdown and cleared only by reset, so it stays true after the highlight has
     * shown; each of those two methods then acts once until the other runs.
     */
    public boolean isAnimating;
    public Animator alphaAnimator;
    public TextView seeMoreView;

    public DltjColorView(@NonNull Context context) {
        this(context, null);
    }

    public DltjColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DltjColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_good_dltj, this);
        bgView = findViewById(R.id.tv_bg);
        contentView = findViewById(R.id.tv_content);
        // Fades only the background from transparent to opaque over 400 ms; highlight restarts
        // this single animator and reset cancels it.
        alphaAnimator = ObjectAnimator.ofFloat(bgView, "alpha", new float[]{.0f, 1.0f});
        alphaAnimator.setDuration(400);
        seeMoreView = findViewById(R.id.tv_see_more);
    }

    public void setContent(@NonNull DingRecommendEntranceVO vo) {
        contentView.setText(vo.title);
        seeMoreView.setText(vo.moreText);
    }

    public void reset() {
        // Does nothing unless a countdown was started, so calling it on a fresh view leaves the
        // colours as the layout set them.
        if (!isAnimating) {
            return;
        }
        isAnimating = false;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        alphaAnimator.cancel();
        // Undoes every change highlight makes: background hidden, both texts gray, arrow
        // unselected.
        bgView.setAlpha(0.0f);
        contentView.setTextColor(ResourceUtil.getColor3(R.color.gray_33));
        seeMoreView.setTextColor(ResourceUtil.getColor3(R.color.gray_33));
        findViewById(R.id.icon_arrow).setSelected(false);
    }

    public final void highlight() {
        alphaAnimator.start();
        contentView.setTextColor(ResourceUtil.getColor3(R.color.white));
        seeMoreView.setTextColor(ResourceUtil.getColor3(R.color.white));
        findViewById(R.id.icon_arrow).setSelected(true);
    }

    public void startCountdown() {
        // Repeated calls while a countdown or highlight is active are ignored; reset must run
        // before another countdown can start.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        // Calls highlight once, 2000 ms after start; the 500 ms tick interval has no visible
        // effect because onTick is empty.
        hideTimer = new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                highlight();
            }
        };
        hideTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending timer so highlight cannot fire after the view leaves the window, and
        // returns the view to its plain state.
        reset();
    }
}
