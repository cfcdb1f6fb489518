/*
 * Provides a process-wide tick, about once a second, shared by many listeners through static
 * state. register stores a weak reference keyed by the listener's hashCode. On the first
 * registration it creates a TickHandler on the main looper, records the start time and schedules
 * message 0. Each tick passes the real milliseconds since the previous tick to every live
 * listener, prunes cleared references and reschedules while any entry remains. When the registry
 * is empty, unregister or the last tick drops the handler, so the next register starts a new
 * cycle. Two helpers format millisecond durations as countdown text.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import com.netease.yanxuan.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.text2.StringUtils2;

/**
 * 计时器(刷新间隔为1秒)
 *
 */
public class IntervalTimer {
    public interface InterceptListener {
        void onIntercept(long intervalMs);
    }

    public static class TickHandler extends Handler {
        public TickHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                LinkedList<Integer> to_remove = new LinkedList<>();
                long current_time = SystemClock.elapsedRealtime();
                // The interval is measured from lastTickTime rather than assumed to be 1000, so a
                // delayed main thread reports a larger value such as 1150.
                long elapsed_time = current_time - getLastTickTime();
                // Walks a copy, so a listener that unregisters inside onIntercept does not shift
                // the others. Entries no longer present in the live array are skipped.
                SparseArray<WeakReference<InterceptListener>> snapshot = listeners.clone();
                for (int i = 0; i < snapshot.size(); i++) {
                    WeakReference<InterceptListener> listenerWeakReference = snapshot.valueAt(i);
                    // This compares the WeakReference objects themselves. A listener re-registered
                    // during this pass has a new reference and is skipped until the next tick.
                    if (getListeners().get(snapshot.keyAt(i)) != listenerWeakReference) {
                        continue;
                    }
                    if (null != listenerWeakReference) {
                        InterceptListener listener = listenerWeakReference.get();
                        if (null != listener) {
                            listener.onIntercept(elapsed_time);
                        } else {
                            // Cleared references are collected here and removed after the loop,
                            // never while iterating.
                            to_remove.add(snapshot.keyAt(i));
                        }
                    } else {
                        to_remove.add(snapshot.keyAt(i));
                    }
                }

                // Set to the time read before dispatch, so time spent inside callbacks counts
                // toward the next interval.
                setLastTickTime(current_time);
                // remove invalid listeners
                for (Integer key : to_remove) {
                    getListeners().remove(key);
                }

                if (getListeners().size() > 0) {
                    sendEmptyMessageDelayed(0, getTickIntervalMs());
                } else {
                    // With no listeners left, rescheduling stops and the handler is forgotten, so
                    // the next register creates a new one.
                    if (null != getTimerHandler()) {
                        setTimerHandler(null);
                    }
                }
            }
        }
    }

    public static long lastTickTime = 0;

    public static long getLastTickTime() {
        return lastTickTime;
    }

    public static long setLastTickTime(long newValue) {
        lastTickTime = newValue;
        return lastTickTime;
    }

    public static SparseArray<WeakReference<InterceptListener>> listeners = new SparseArray<WeakReference<InterceptListener>>();

    public static SparseArray getListeners() {
        return listeners;
    }

    // 计时器刷新间隔为1秒
    public static long tickIntervalMs = 1000;

    public static long getTickIntervalMs() {
        return tickIntervalMs;
    }

    public static TickHandler timerHandler;

    public static TickHandler getTimerHandler() {
        return timerHandler;
    }

    public static TickHandler setTimerHandler(TickHandler newValue) {
        timerHandler = newValue;
        return timerHandler;
    }

    public static String formatCountdown(long countdownInMs) {
        // 24 * 3600 * 1000 = 86400000 fits in an int and is widened against the long argument.
        // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, printed as 1天01小时01分01秒.
        long days = countdownInMs / (24 * 3600 * 1000);
        long hours = (countdownInMs % (24 * 3600 * 1000)) / (3600 * 1000);
        long minutes = (countdownInMs % ((3600 * 1000))) / (60 * 1000);
        long seconds = ((countdownInMs % (60 * 1000)) / 1000);

        if (days >= 1) {
            return StringUtils2.format3("%d天%02d小时%02d分%02d秒", days, hours, minutes, seconds);
        } else {
            return StringUtils2.format3("%d小时%02d分%02d秒", hours, minutes, seconds);
        }
    }

    /***
     * 将一个时间段的时长转成字符串
     *
     * @param countdownInMs 以毫秒为单位的时间段长度
     * @return 不足一天时返回 '时:分:秒' 格式的字符串，否则按天数格式化
     */
    public static String formatShortCountdown(long countdownInMs) {
        // A day or more prints only the whole-day count through the string resource. Anything
        // shorter, such as 3725000 ms, gives 01:02:05.
        if (countdownInMs >= 24 * 3600 * 1000) {
            return StringUtils2.format3(ResourceUtil.getString3(R.string.red_packet_expire_time_format),
                countdownInMs / (24 * 3600 * 1000));
        } else {
            long hours = countdownInMs / (3600 * 1000);
            long minutes = (countdownInMs % ((3600 * 1000))) / (60 * 1000);
            long seconds = ((countdownInMs % (60 * 1000)) / 1000);
            return StringUtils2.format3("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    public static void register(InterceptListener listener) {
        if (null == listener) {
            return;
        }

        // Entries are keyed by hashCode. A live entry under the same key makes this call a no-op,
        // even for a different listener whose hash collides, while a cleared entry is overwritten.
        int key = listener.hashCode();
        if (listeners.get(key) != null && null != listeners.get(key).get()) {
            return;
        }

        // Only a weak reference is held, so the caller must keep the listener strongly reachable
        // or it stops getting ticks and is pruned.
        listeners.put(key, new WeakReference<InterceptListener>(listener));
        if (null == getTimerHandler()) {
            setTimerHandler(new TickHandler());
            setLastTickTime(SystemClock.elapsedRealtime());
            getTimerHandler().sendEmptyMessageDelayed(0, getTickIntervalMs());
        }
    }

    public static boolean isRegistered(InterceptListener listener) {
        if (null == listener) {
            return false;
        }

        int key = listener.hashCode();
        if (listeners.get(key) != null && null != listeners.get(key).get()) {
            return true;
        }
        return false;
    }

    public static void unregister(InterceptListener listener) {
        if (null == listener) {
            return;
        }

        // Removes whatever entry is stored under this hashCode. When the registry becomes empty,
        // the pending tick is cancelled and the handler is dropped.
        listeners.remove(listener.hashCode());
        if (listeners.size() <= 0 && getTimerHandler() != null) {
            getTimerHandler().removeMessages(0);
            setTimerHandler(null);
        }
    }
}
