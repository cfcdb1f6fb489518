/*
 * A text button that counts down after a verification code is requested. startCountDown disables
 * it and shows the remaining seconds, and when the timer ends it restores the fetch label and
 * re-enables itself. An enabled state requested during the countdown is parked in targetEnabled
 * and applied at the end, so setTargetEnabled never re-enables it early.
 */
package com.netease.yanxuan.module.login.mobile;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import text.StringUtils2;

/**
 * @Description 获取验证码倒计时按钮
 */

public class SmsFetchCountDownButton extends AppCompatTextView {


    /**
     * Length in seconds; startCountDown multiplies it by 1000, so a new value affects only the
     * next start.
     */
    public long initialCountDownValue = 60;
    public boolean counting;
    public CountDownTimer countDownTimer;

    /**
     * When idle, applies the request at once and clears any parked value; during a countdown, only
     * parks it for onFinish or resetCountDown.
     */
    public void setTargetEnabled(Boolean targetEnabled) {
        if (!counting) {
            setEnabled(targetEnabled);
            this.targetEnabled = null;
        } else {
            this.targetEnabled = targetEnabled;
        }
    }

    // enabled state requested while counting down, applied when the countdown ends
    public Boolean targetEnabled;

    public SmsFetchCountDownButton(Context context) {
        this(context, null);
    }

    public SmsFetchCountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsFetchCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    public void setInitialCountDownValue(long value) {
        this.initialCountDownValue = value;
    }

    public void setObserverListener(ObserverListener listener) {

    }

    public void startCountDown() {
        // Cancels a running timer first so two timers never write the text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 500 ms so the shown second changes on time; whole seconds come from integer
        // division, e.g. 59600 ms left shows 59.
        countDownTimer = new CountDownTimer(initialCountDownValue * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(StringUtils2.format(ResourceUtil.getString(R.string.count_down_second), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                counting = false;
                setText(R.string.verify_mobile_get_verify_code);
                // With no parked request the button is simply re-enabled.
                setEnabled(targetEnabled == null ? true : targetEnabled);
                targetEnabled = null;
            }
        };
        countDownTimer.start();
        counting = true;
        setEnabled(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer updates a detached view; a parked targetEnabled is kept.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            counting = false;
        }
    }

    /**
     * Stops the countdown at once; unlike onFinish, the enabled state changes only when a request
     * is parked, and that value is not cleared.
     */
    public void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setText(R.string.verify_mobile_get_verify_code);
        counting = false;
        if (targetEnabled != null) {
            setEnabled(targetEnabled);
        }
    }


    public interface ObserverListener {
    }
}
