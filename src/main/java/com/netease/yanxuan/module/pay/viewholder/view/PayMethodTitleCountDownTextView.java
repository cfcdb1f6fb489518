/*
 * Text view that shows the time left to pay as an hh:mm:ss string and counts it down.
 * setInitialValue shows the start value and builds a new CountDownTimer ticking every 500 ms,
 * cancelling any previous one. startCountDown must follow to begin counting, and cancelCountDown
 * stops the timer and drops it. Each tick and the finish update the text and forward to the
 * optional OnCountDoneListener.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import text.StringUtils2;

public class PayMethodTitleCountDownTextView extends AppCompatTextView {

    private final static int MILLIS_SECONDS_IN_SECOND = 1000;
    private final static int MILLIS_SECONDS_IN_MINUTE = 60 * 1000;
    private final static int MILLIS_SECONDS_IN_HOUR = 60 * 60 * 1000;

    private CountDownTimer mCountDownTimer;

    public PayMethodTitleCountDownTextView(Context context) {
        super(context);
    }

    public PayMethodTitleCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayMethodTitleCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Splits millis with integer division; for 3,723,500 ms, hour is 1, minute is 123,500 / 60,000
     * = 2 and second is 3,500 / 1,000 = 3, giving "01:02:03" inside the pma_pay_time_left string.
     * Hours are not capped, so 100 hours prints as "100:00:00".
     */
    public static String getTimeFormatString(long millis) {
        String timeString;
        long hour;
        long minute;
        long second;

        hour = millis / MILLIS_SECONDS_IN_HOUR;
        minute = millis % MILLIS_SECONDS_IN_HOUR / MILLIS_SECONDS_IN_MINUTE;
        second = millis % MILLIS_SECONDS_IN_MINUTE / MILLIS_SECONDS_IN_SECOND;
        timeString = ResourceUtil.getFormattedString(R.string.pma_pay_time_left, StringUtils2.format("%02d:%02d:%02d", hour, minute, second));

        return timeString;
    }

    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulled so startCountDown does nothing until setInitialValue builds a new timer.
            mCountDownTimer = null;
        }
    }

    public void setInitialValue(long millis) {
        setText(getTimeFormatString(millis));
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Only built here: the text already shows the start value, and nothing counts until
        // startCountDown.
        mCountDownTimer = new CountDownTimer(millis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getTimeFormatString(millisUntilFinished));
                if (mCountFinishListener != null) {
                    mCountFinishListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Shows zero explicitly because the last tick can land above zero.
                setText(getTimeFormatString(0));
                if (mCountFinishListener != null) {
                    mCountFinishListener.onFinish();
                }
            }
        };
    }

    public void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    public interface OnCountDoneListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Read on every tick, so it can be set before or after counting starts.
     */
    private OnCountDoneListener mCountFinishListener;

    public void setCountFinishListener(OnCountDoneListener countFinishListener) {
        mCountFinishListener = countFinishListener;
    }
}
