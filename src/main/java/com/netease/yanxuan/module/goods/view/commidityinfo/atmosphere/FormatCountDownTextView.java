/*
 * Text view whose countdown text is a caller-supplied format string filled with the formatted
 * remaining time. getTimeFormatString switches to day or day-and-hour resource strings once a full
 * day remains, and uses HH:MM:SS plus tenths below that. setInitialValue shows the starting text,
 * cancels any earlier timer and builds a new CountDownTimer that rewrites the text and forwards
 * each tick and the finish to countDownListener. It does not call start() on the timer.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.atmosphere;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.countdownview.CountDownTextView;

import formatter.StringUtils;

import utils.ResourceUtils;

/**
 * 自定义 带样式的倒计时控件
 */
public class FormatCountDownTextView extends CountDownTextView {

    public FormatCountDownTextView(Context context) {
        super(context);
    }

    public FormatCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static String getTimeFormatString(long millisUntilFinished) {
        long day = (millisUntilFinished / (1000 * 60 * 60 * 24));
        // hour is total hours, not reduced by days. It is used as-is below one day, and h = hour %
        // 24 is used for the day display.
        long hour = (millisUntilFinished / (1000 * 60 * 60));
        long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
        long second = (millisUntilFinished % (1000 * 60)) / 1000;
        // ss is tenths of a second. Example: 3,725,450 ms gives hour 1, minute 2, second 5, ss 4,
        // so the text is "01:02:05:4".
        long ss = (millisUntilFinished % 1000) / 100;

        long h = hour % 24;
        // Example: 90,000,000 ms gives day 1, hour 25, h 1, so the day-hour string is used.
        // Exactly 86,400,000 ms gives h 0, so the day-only string is used.
        if (day >= 1) {
            if (h >= 1) {
                return StringUtils.format(ResourceUtils.getString(R.string.time_format_day_hour), day, h);
            }
            return StringUtils.format(ResourceUtils.getString(R.string.time_format_day), day);
        }
        return StringUtils.format("%02d:%02d:%02d:%1d", hour, minute, second, ss);
    }

    public void setInitialValue(final String format, final long value, final long step) {
        // format is applied with the time string as its only argument.
        setText(String.format(format, getTimeFormatString(value)));
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(value, step) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(format, getTimeFormatString(millisUntilFinished)));
                if (countDownListener != null) {
                    countDownListener.onCountDownTick(FormatCountDownTextView.this, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Finish sets the zero text explicitly ("00:00:00:0"), because the last tick can
                // report a value above zero.
                setText(String.format(format, getTimeFormatString(0)));
                if (countDownListener != null) {
                    countDownListener.onCountDownFinish(FormatCountDownTextView.this);
                }
            }
        };
    }
}
