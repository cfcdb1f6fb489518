/*
 * Shows a remaining time in a text view and counts it down with a CountDownTimer, refreshing the
 * text about every 500 ms and reporting ticks and the end to an optional listener. setInitialValue
 * must be called before startCountDown, which does nothing without a timer, and detaching from the
 * window cancels the timer.
 */
package com.netease.yanxuan.common.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import text.StringUtils2;
public class CountDownTextView extends AppCompatTextView {

    public CountDownTimer countDownTimer;
    public CountDownListener countDownListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the value at once and replaces any earlier timer. The new timer ticks every 500 ms but
     * is not started here (startCountDown starts it); each tick and the end are told to the
     * listener.
     */
    public void setInitialValue(long time) {
        setText(getTimeFormatString(time));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 500) {
            @Override
            public void onTick(long l) {
                setText(getTimeFormatString(l));
                if (countDownListener != null) {
                    countDownListener.onCountDownTick(CountDownTextView.this, l);
                }
            }

            @Override
            public void onFinish() {
                // Zero is written explicitly because the last tick can fire while some time is
                // still left.
                setText(getTimeFormatString(0));
                if (countDownListener != null) {
                    countDownListener.onCountDownFinish(CountDownTextView.this);
                }
            }
        };
    }

    /**
     * Formats milliseconds as whole days plus leftover hours when at least one day remains, or
     * else as zero-padded hours, minutes and seconds; e.g. 90061000 gives day 1 and hour 25 % 24 =
     * 1, so "1天1小时", while 3723000 gives "01:02:03".
     */
    public static String getTimeFormatString(long milliSec) {
        long MilliSeconds_one_things = 1000 * 60 * 60 * 24;
        long MilliSeconds_one_hour = 1000 * 60 * 60;
        long MilliSeconds_one_minute = 1000 * 60;
        long MilliSeconds_one_second = 1000;

        long day = milliSec / MilliSeconds_one_things;
        // This is the total hour count; below one day it is at most 23, so the clock form needs no
        // wrap.
        long hour = milliSec / MilliSeconds_one_hour;
        long minute = milliSec % MilliSeconds_one_hour / MilliSeconds_one_minute;
        long second = milliSec % MilliSeconds_one_minute / MilliSeconds_one_second;

        if (day >= 1) {
            hour = hour % 24;
            if (hour >= 1) {
                return day + "天" + hour + "小时";
            } else {
                return day + "天";
            }
        } else {
            return StringUtils2.format("%02d:%02d:%02d", hour, minute, second);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface CountDownListener {
        void onCountDownTick(View view, long remain);

        void onCountDownFinish(View view);
    }

    public void setCountFinishListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Calling this again restarts the same timer from the full value given to setInitialValue.
     */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

}
