/*
 * Wraps CountDownTimer with a 100 ms tick. On each tick it splits the remaining milliseconds into
 * hours, minutes, seconds and tenths for a CountDownListener, and passes finish straight through;
 * with no listener set, both do nothing.
 */
package app.ui.widget;

import android.os.CountDownTimer;

/**
 * 需要转换为时分秒场景下的CountDownTimer封装
 */
public class CountDownTicker extends CountDownTimer {
    public CountDownListener listener;

    public CountDownTicker(long millisInFuture) {
        super(millisInFuture, 100);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long leftTime) {
        if (listener != null) {
            // Example: 3,725,300 ms left gives h = 1, m = 125,300 / 60,000 = 2, s = 5,300 / 1,000
            // = 5 and i = 300 / 100 = 3. Hours are not capped at 24.
            long h = leftTime / (60 * 60 * 1000);
            long m = leftTime % (60 * 60 * 1000) / (60 * 1000);
            long s = leftTime % (60 * 1000) / 1000;
            long i = leftTime % 1000 / 100;
            listener.onProcess(h, m, s, i);
        }
    }

    public interface CountDownListener {
        void onProcess(long hour, long min, long sec, long millSec);
        void onFinish();
    }
}
