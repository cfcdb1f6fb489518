/*
 * Captures one thread's stack as text on each PeriodicTask tick and stores it in a map keyed by
 * wall-clock time. getStackTracesBetween returns the entries inside a time window, each with a
 * formatted timestamp header. The map is static, so every instance shares it. All access
 * synchronizes on the map, because ticks run on the loop thread while reads come from the writer
 * thread.
 */
package app.anr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 按时间戳采集线程的堆栈信息
 * <p>
 * LinkedHashMap 保证迭代顺序和插入顺序一致，满了时移除最早的一条
 */
public class StackSampler extends PeriodicTask {
    public static final LinkedHashMap<Long, String> stackTraces = new LinkedHashMap<>();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    public Thread thread;
    public int maxCount = 100;

    public StackSampler(Thread thread, long sampleInterval) {
        // Keeps 100 entries, which at a 500 ms interval is about 50 seconds of history.
        this(thread, 100, sampleInterval);
    }

    /**
     * 最多保存 maxCount 条堆栈
     */
    public StackSampler(Thread thread, int maxCount, long sampleInterval) {
        super(sampleInterval);
        this.thread = thread;
        this.maxCount = maxCount;
    }

    @Override
    public void onTick() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        for (StackTraceElement traceElement : stackTrace) {
            sb.append(traceElement.toString());
            sb.append("\r\n");
        }
        synchronized (stackTraces) {
            // With maxCount of 0 or less this check never fires and the map grows without limit.
            // Otherwise eviction happens before the put, so the size never goes past maxCount.
            if (stackTraces.size() == maxCount && maxCount > 0) {
                stackTraces.remove(stackTraces.keySet().iterator().next()); // remove 时间最久的
            }
            // Two ticks in the same millisecond share one key. The later put replaces the value in
            // place and adds no entry.
            stackTraces.put(System.currentTimeMillis(), sb.toString());
        }
    }

    public ArrayList<String> getStackTracesBetween(long startWallTime, long endWallTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (stackTraces) {
            // 只取时间戳落在 (start, end) 区间内的采样，结果可能为空
            for (Long entryWallTime : stackTraces.keySet()) {
                // Both bounds are exclusive, so a sample stamped exactly at the start or end time
                // is left out.
                if (startWallTime < entryWallTime && entryWallTime < endWallTime) {
                    result.add(dateFormat.format(entryWallTime)
                            + "\r\n\r\n" + stackTraces.get(entryWallTime));
                }
            }
        }
        return result;
    }
}
