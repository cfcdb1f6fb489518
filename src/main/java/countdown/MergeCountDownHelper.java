package countdown;

import android.os.CountDownTimer;

/**
 * Counts down what is left of an offer: every 100 ms the listener gets the hours, minutes, seconds and
 * tenths of a second left, then onFinish once it has run out.
 */
public class MergeCountDownHelper extends CountDownTimer {

    public interface MergeCountDownListener {
        void onProcess(long hours, long minutes, long seconds, long subSecond);

        void onFinish();
    }

    public MergeCountDownListener listener;

    public MergeCountDownHelper(long remainTime) {
        super(remainTime, 100);
    }

    public void setListener(MergeCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onProcess(millisUntilFinished / 3600000, millisUntilFinished / 60000 % 60,
                    millisUntilFinished / 1000 % 60, millisUntilFinished % 1000 / 100);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
