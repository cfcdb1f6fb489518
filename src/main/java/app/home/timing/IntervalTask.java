/*
 * Base for a timed task that sits in a shared registry set while it has data. offer with a value
 * registers it, restarting its clock, then calls onData; offer with null or reset removes it. Each
 * tick reports the gap since the previous one and times out once it exceeds getInterval.
 */
package app.home.timing;

import android.os.SystemClock;

import java.util.Set;

public abstract class IntervalTask<T> {
    public long lastTickTime;
    public T data;
    public Set<IntervalTask> registry;

    public IntervalTask(Set<IntervalTask> registry) {
        this.registry = registry;
    }

    public abstract void onData(T t);

    public abstract void onTick(long tickSpace);

    public abstract long getInterval();

    public abstract void onTimeout();

    public synchronized void offer(T t) {
        if (t == null) {
            registry.remove(this);
        } else {
            register();
            onData(t);
        }
    }

    /**
     * Reports the time since the previous tick; once that exceeds the interval,
     * the full interval is reported and the task times out.
     */
    public void tick() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsed = elapsedRealtime - this.lastTickTime;
        this.lastTickTime = elapsedRealtime;
        // With interval 1000, a 1200 ms gap gives onTick(1000) then onTimeout; a gap of exactly
        // 1000 is a normal tick.
        if (getInterval() - elapsed < 0) {
            onTick(getInterval());
            onTimeout();
            return;
        }
        onTick(elapsed);
    }

    public void register() {
        this.lastTickTime = SystemClock.elapsedRealtime();
        this.registry.add(this);
    }

    public synchronized void reset() {
        this.data = null;
        this.registry.remove(this);
    }
}
