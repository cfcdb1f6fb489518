/*
 * Drives countdowns from one shared repeating tick on the main looper. register() stores a weak
 * reference keyed by the listener's hashCode and starts the TickHandler when none is running. Each
 * tick passes the real elapsed milliseconds since the previous tick to every listener still
 * reachable, drops cleared references, and posts the next tick while any entries remain.
 * unregister() cancels the tick once the map is empty. All state is static and unsynchronized, and
 * the ticks run on the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import app.text2.StringUtils2;

import com.netease.yxabstract.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class CountDownManager {
    public static TickHandler ticker;

    /**
     * Keyed by hashCode, so two live listeners with equal hash codes share one slot and the second
     * is not registered. Weak references let a listener be collected; its entry is then dropped at
     * the next tick.
     */
    public static SparseArray<WeakReference<CountDownListener>> listeners = new SparseArray<>();

    public static long intervalMillis = 1000;
    /**
     * Taken from SystemClock.elapsedRealtime, so wall-clock changes do not affect the measured
     * deltas.
     */
    public static long lastTickTime;

    public interface CountDownListener {
        void onIntercept(long timeIntercepted);
    }

    /**
     * 返回格式化后的倒计时文本
     * XX天XX小时XX分XX秒
     * @param milliseconds 倒计时毫秒数
     * @return String
     */
    public static String formatDuration(long milliseconds) {
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving "1天01小时01分01秒". Under a day
        // the days part is omitted.
        long days = milliseconds / (24 * 60 * 60 * 1000);
        long hours = milliseconds % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minutes = milliseconds % (60 * 60 * 1000) / (60 * 1000);
        long seconds = milliseconds % (60 * 1000) / 1000;
        if (days >= 1) {
            String format = "%d天%02d小时%02d分%02d秒";
            return StringUtils2.format3(format, days, hours, minutes, seconds);
        } else {
            String format = "%d小时%02d分%02d秒";
            return StringUtils2.format3(format, hours, minutes, seconds);
        }

    }

    /**
     * 返回格式化后的倒计时文本
     * 满一天时按 red_packet_expire_time_format 显示天数，否则为 HH:mm:SS
     * @param milliseconds 倒计时毫秒数
     * @return String
     */
    public static String formatCountdown(long milliseconds) {
        // 3661000 ms gives "01:01:01"; this branch is always under 24 hours. From one day up, the
        // resource format receives only the day count.
        if (milliseconds >= 24 * 60 * 60 * 1000) {
            long days = milliseconds / (24 * 60 * 60 * 1000);
            String format = ResourceUtil.getString2(R.string.red_packet_expire_time_format);
            return StringUtils2.format3(format, days);
        } else {
            long hours = milliseconds / (60 * 60 * 1000);
            long minutes = milliseconds % (60 * 60 * 1000) / (60 * 1000);
            long seconds = milliseconds % (60 * 1000) / 1000;
            String format = "%02d:%02d:%02d";
            return StringUtils2.format3(format, hours, minutes, seconds);
        }
    }

    public static void register(CountDownListener listener) {
        if (listener == null) {
            return;
        }
        int hash = listener.hashCode();
        // Registering a listener whose entry is still live does nothing and does not reset the
        // tick timing.
        if (listeners.get(hash) != null && listeners.get(hash).get() != null) {
            return;
        }
        listeners.put(hash, new WeakReference<>(listener));
        if (ticker == null) {
            ticker = new TickHandler();
            // The first delta is measured from here and arrives after one interval.
            lastTickTime = SystemClock.elapsedRealtime();
            ticker.sendEmptyMessageDelayed(0, intervalMillis);
        }
    }

    public static boolean isRegistered(CountDownListener listener) {
        if (listener == null) {
            return false;
        }
        int hash = listener.hashCode();
        if (listeners.get(hash) != null && listeners.get(hash).get() != null) {
            return true;
        }
        return false;
    }

    public static void unregister(CountDownListener listener) {
        if (listener == null) {
            return;
        }
        // Removes by hash, so it clears whatever listener holds that slot.
        listeners.remove(listener.hashCode());
        if (listeners.size() <= 0 && ticker != null) {
            // The pending tick is cancelled and the handler dropped; the next register() creates a
            // new one and resets lastTickTime.
            ticker.removeMessages(0);
            ticker = null;
        }
    }

    public static class TickHandler extends Handler {

        public TickHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }

            LinkedList<Integer> removeList = new LinkedList<>();

            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // The actual elapsed time, which can exceed intervalMillis when the main thread is
            // busy, for example 1040 instead of 1000.
            final long time = elapsedRealtime - getLastTickTime();

            // Walks a copy, so a listener that unregisters inside onIntercept does not shift the
            // others. Entries no longer present in the live array are skipped.
            SparseArray<WeakReference<CountDownListener>> snapshot = getListeners().clone();
            for (int i = 0; i < snapshot.size(); i++) {
                int key = snapshot.keyAt(i);
                WeakReference<CountDownListener> reference = snapshot.valueAt(i);
                // Identity check on the reference: an entry that was removed or replaced during
                // this tick is skipped.
                if (getListeners().get(key) != reference) {
                    continue;
                }
                if (reference == null) {
                    removeList.add(key);
                    continue;
                }
                CountDownListener listener = reference.get();
                if (listener != null) {
                    listener.onIntercept(time);
                } else {
                    removeList.add(key);
                }
            }

            // Set after the callbacks, so the next delta is measured from this tick.
            setLastTickTime(elapsedRealtime);
            for (Integer hash : removeList) {
                getListeners().remove(hash);
            }

            // When no entries remain, no new tick is posted and the handler is dropped, so the
            // next register() starts a fresh one.
            if (getListeners().size() > 0) {
                sendEmptyMessageDelayed(0, getIntervalMillis());
            } else {
                if (getTicker() != null) {
                    setTicker(null);
                }
            }
        }
    }

    public static long getLastTickTime() {
        return lastTickTime;
    }

    public static long setLastTickTime(long lastTickTime) {
        CountDownManager.lastTickTime = lastTickTime;
        return lastTickTime;
    }

    public static SparseArray<WeakReference<CountDownListener>> getListeners() {
        return listeners;
    }

    public static long getIntervalMillis() {
        return intervalMillis;
    }

    public static TickHandler getTicker() {
        return ticker;
    }

    public static TickHandler setTicker(TickHandler ticker) {
        CountDownManager.ticker = ticker;
        return ticker;
    }
}
