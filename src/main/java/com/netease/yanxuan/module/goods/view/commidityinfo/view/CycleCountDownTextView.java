/*
 * Shows a repeating countdown in a text view. Every interval milliseconds a Timer task posts the
 * current value to the view's Handler, then decrements it, wrapping back to initialValue once it
 * falls below 0. The timer runs only while both the view and its window are visible: the
 * visibility callbacks start or stop it, and detaching from the window stops it.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class CycleCountDownTextView extends AppCompatTextView {

    public CycleCountDownTextView(Context context) {
        this(context, null);
    }

    public CycleCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays 0 until setInitialValue is called, so by default the first tick shows "0", and the
     * value then wraps to 9.
     */
    public long currentValue;
    public long initialValue = 9; // 倒计时上初始值

    public int interval = 100; // 间隔时间，默认是100ms

    public Timer timer;
    /**
     * Created on the thread that builds the view, so posted updates run there and not on the Timer
     * thread.
     */
    public Handler handler = new Handler();

    public class TextUpdater implements Runnable {
        public WeakReference<TextView> textView;
        public String text;

        public TextUpdater(TextView textView, String text) {
            this.textView = new WeakReference<>(textView);
            this.text = text;
        }

        @Override
        public void run() {
            if (textView.get() != null) {
                textView.get().setText(text);
            }
        }
    }

    public class CountDownTask extends TimerTask {
        public void run() {
            // The text is captured before the decrement; with initialValue 3 the view shows 3, 2,
            // 1, 0, 3, and so on. currentValue is changed on the Timer thread.
            handler.post(new TextUpdater(CycleCountDownTextView.this,
                    String.valueOf(currentValue)));
            // wrap around to the initial value once the count drops below zero
            currentValue -= 1;
            currentValue = currentValue < 0 ? initialValue : currentValue;
        }
    }

    public void startTimer() {
        // Both the view's own visibility and its window's visibility must be VISIBLE.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            CountDownTask task = new CountDownTask();
            // A timer is created only when none exists, so repeated start calls never run two
            // timers; in that case the new task is dropped. The timer thread is a daemon, and an
            // interval of 0 or less falls back to 100 ms.
            if (timer == null) {
                timer = new Timer(true);
                timer.schedule(task, 0, interval > 0 ? interval : 100L);
            }
        }
    }

    public void stopTimer() {
        if (timer != null) {
            // The field is nulled because a cancelled Timer cannot schedule again; the next start
            // creates a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // The visibility passed in belongs to changedView, which may be an ancestor;
            // startTimer checks this view's own state again.
            startTimer();
        } else {
            stopTimer();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    public void setInitialValue(long initialValue) {
        this.initialValue = initialValue;
        // currentValue is reset too, so the next tick shows the new start value.
        currentValue = initialValue;
    }

    public void setInterval(int interval) {
        // The interval is read only when a timer is scheduled, so a change applies after a stop
        // and a restart.
        this.interval = interval;
    }
}
