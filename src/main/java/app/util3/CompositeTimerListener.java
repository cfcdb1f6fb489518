/*
 * Fans one IntervalTimer tick out to a set of child listeners. The composite itself is registered
 * with the timer, and onIntercept forwards the same elapsed interval to every non-null member.
 * Members are kept in a HashSet, so adding the same listener twice keeps one entry and the call
 * order is undefined.
 */
package app.util3;

import java.util.HashSet;
import java.util.Set;

/**
 * 合并多个子计时器监听，统一分发计时回调
 *
 */
public class CompositeTimerListener implements IntervalTimer.InterceptListener {
    public Set<IntervalTimer.InterceptListener> listeners;

    public CompositeTimerListener() {
        listeners = new HashSet<>();
    }

    public void clear() {
        listeners.clear();
    }

    public void add(IntervalTimer.InterceptListener listener) {
        if (null == listener) {
            return;
        }

        listeners.add(listener);
    }

    public void remove2(IntervalTimer.InterceptListener listener) {
        if (null == listener) {
            return;
        }

        listeners.remove(listener);
    }

    @Override
    public void onIntercept(long intervalMs) {
        for (IntervalTimer.InterceptListener listener : listeners) {
            if (listener != null) {
                listener.onIntercept(intervalMs);
            }
        }
    }

    public interface SubTimerRegistry {
        void registerSubTimer(IntervalTimer.InterceptListener listener);

        void unregisterSubTimer(IntervalTimer.InterceptListener listener);
    }
}
