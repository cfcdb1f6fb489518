/*
 * Fans a single onIntercept call out to every registered countdown listener, so one hub can be
 * registered wherever one listener is expected. Listeners are kept in a HashSet, so duplicates are
 * ignored, nulls are refused and call order is unspecified.
 */
package app.util;

import java.util.HashSet;
import java.util.Set;

/**
 * 定时器拦截帮助类
 */
public class TimerInterceptorHub implements CountDownManager.CountDownListener {
    @Override
    public void onIntercept(long millisFuture) {
        // Listeners must not add or remove listeners from inside onIntercept, because this loop
        // iterates the live set.
        for (CountDownManager.CountDownListener listener : listeners) {
            if (listener != null) {
                listener.onIntercept(millisFuture);
            }
        }
    }

    /**
     * Contract for a host that accepts countdown listeners through paired register and unregister
     * calls.
     */
    public interface SubTimerHost {
        void registerSubTimer(CountDownManager.CountDownListener listener);

        void unregisterSubTimer(CountDownManager.CountDownListener listener);
    }

    public Set<CountDownManager.CountDownListener> listeners = new HashSet<CountDownManager.CountDownListener>();

    public void clearListeners() {
        listeners.clear();
    }

    public void addListener(CountDownManager.CountDownListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(CountDownManager.CountDownListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

}
