package timer;

import android.os.SystemClock;

import java.util.Set;

/**
 * Timer that registers itself in a shared set while running; it is advanced by {@link #tick()}.
 */
public abstract class ElapsedTimer<T> {

    /**
     * Shared set of running timers.
     */
    public Set<ElapsedTimer> pendingSet;
    public T value;
    public long lastTickTime;
    public int index = -1;

    public ElapsedTimer(Set<ElapsedTimer> set) {
        pendingSet = set;
    }

    /**
     * A non-null value restarts the clock and registers the timer before notifying. A null value
     * only unregisters it and skips onValueChanged.
     */
    public synchronized void setValue(T value) {
        if (value != null) {
            start();
            onValueChanged(value);
        } else {
            pendingSet.remove(this);
        }
    }

    /**
     * Reports the time since the previous tick or start. With a 1000 ms interval, 1500 ms elapsed
     * gives onTick(1000) then onTimeout. Exactly 1000 ms gives onTick(1000) and no timeout.
     */
    public void tick() {
        final long tickTime = SystemClock.elapsedRealtime();
        long elapsedMillis = tickTime - lastTickTime;
        lastTickTime = tickTime;
        // more time than one interval has passed: report a full interval and time out
        if (getIntervalMillis() - elapsedMillis < 0) {
            onTick(getIntervalMillis());
            onTimeout();
        } else {
            onTick(elapsedMillis);
        }
    }

    public void start() {
        lastTickTime = SystemClock.elapsedRealtime();
        // The set keeps a single entry even if start is called repeatedly.
        pendingSet.add(this);
    }

    public synchronized void reset() {
        value = null;
        pendingSet.remove(this);
    }

    public abstract void onTick(long elapsedMillis);

    public abstract long getIntervalMillis();

    public abstract void onTimeout();

    public abstract void onValueChanged(T value);
}
