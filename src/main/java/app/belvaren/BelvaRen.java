/*
 * Detects long main-thread tasks by sampling. start() schedules a report after blockThresholdMs
 * and begins sampling the main thread's stack on a private HandlerThread every intervalMs;
 * identical stacks are merged by key and their repeats counted. stop() cancels both. If a task
 * outlasts the threshold, the report names the most frequent stack along with memory and CPU
 * usage. installPrinter hooks LooperMessageLogger, which calls start when the main Looper
 * dispatches a message and stop when it finishes.
 */
package app.belvaren;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class BelvaRen {
    public interface BlockListener {
        void onBlock(String log);
    }
    /**
     * Receives the report on the monitor thread; when null, the report goes to the error log
     * instead.
     */
    public static BlockListener blockListener;
    /**
     * Raised to 100 by start() if it is lower.
     */
    public static long blockThresholdMs = 1000;
    public static BelvaRen instance;
    /**
     * Delay between samples after the first one, which start() posts at 100 ms.
     */
    public final long intervalMs = 20;
    public Handler monitorHandler;
    public HandlerThread monitorThread;

    /**
     * Number of sampling passes since the last start(), reported as CollectCount.
     */
    public int collectCount;
    /**
     * Keyed by StackSample.getKey(); a repeated key bumps the stored sample's count instead of
     * adding an entry.
     */
    public HashMap<String, StackSample> stackSamples = new HashMap<String, StackSample>();

    /**
     * Posted by start() to run after blockThresholdMs. It only runs if stop() has not removed it
     * first, that is, while the dispatched message is still running.
     */
    public Runnable blockRunnable = new Runnable() {
        @Override
        public void run() {
            // No sample has been taken yet, so nothing is reported.
            if(stackSamples.size() == 0)
            {
                return;
            }

            BlockResult blockResult = new BlockResult().findTopStack();

            if(blockResult.isFailed())
            {
                return;
            }

            StringBuilder sb = new StringBuilder();
            sb.append("TaskTimeout(ms):" + getBlockThreshold());
            sb.append("\nUsedMemoryRate:" + SystemMonitor.getMemoryUsage());
            // getCpuUsage sleeps 360 ms on this thread, which delays the report by that much.
            sb.append("\nUsedCpuRate:" + SystemMonitor.getCpuUsage());
            sb.append("\nCollectCount:" + getCollectCount());
            sb.append("\nBlockStackCount:" + blockResult.getCount());
            sb.append("\nBlockStackKey:" + blockResult.getKey());
            sb.append("\nBlockStack:\n" + blockResult.getStackText());

            if (getBlockListener() != null)
            {
                getBlockListener().onBlock(sb.toString());
            }
            else
            {
                Log.e("BelvaRen", sb.toString());
            }
        }
    };

    /**
     * Each pass counts itself and captures the main thread's stack minus its last 7 frames. It
     * then merges the sample into stackSamples and reposts itself. A null sample returns before
     * reposting, which ends sampling until the next start().
     */
    public Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            incrementCollectCount();

            StackSample stackSample = SystemMonitor.getStackSample(7, Looper.getMainLooper().getThread().getStackTrace());

            if (stackSample == null) {
                return;
            }

            String key = stackSample.getKey();
            StackSample value = stackSamples.get(key);

            if (value == null) {
                stackSamples.put(key, stackSample);
            } else {
                value.count++;
            }

            getHandler().postDelayed(this, intervalMs);
        }
    };

    public BelvaRen() {
        monitorThread = new HandlerThread("epayLog");
        monitorThread.start();
        monitorHandler = new Handler(monitorThread.getLooper());
    }

    /**
     * Creates the single instance on first use; the second null check under the lock stops two
     * racing callers from both constructing one.
     */
    public static BelvaRen getInstance() {
        if (instance == null) {
            synchronized (BelvaRen.class) {
                if (instance == null) {
                    instance = new BelvaRen();
                }
            }
        }
        return instance;
    }

    /**
     * The threshold applies from the next start(), and the listener from the next report.
     */
    public static void configure(long blockThreshold, BlockListener listener) {
        blockThresholdMs = blockThreshold;
        blockListener = listener;
    }

    public void stop()
    {
        // Dropping every pending message cancels both the pending report and the next sample, so a
        // task that ends in time produces no output.
        getHandler().removeCallbacksAndMessages(null);
        // Clearing is posted rather than done here, so it runs on the monitor thread after any
        // sample already in progress, not alongside it.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                stackSamples.clear();
            }
        });
    }

    public void start()
    {
        if (blockThresholdMs < 100) {
            blockThresholdMs = 100;
        }

        // Both delays are timed from this call, so a task that ends within 100 ms takes no
        // samples.
        getHandler().postDelayed(blockRunnable, blockThresholdMs);
        getHandler().postDelayed(sampleRunnable, 100);
        collectCount = 0;
    }

    int getCollectCount() {
        return collectCount;
    }

    /**
     * Returns the value from before the increment; the caller ignores it.
     */
    int incrementCollectCount() {
        return collectCount++;
    }

    Handler getHandler() {
        return monitorHandler;
    }

    BlockListener getBlockListener() {
        return blockListener;
    }

    long getBlockThreshold() {
        return blockThresholdMs;
    }

    HashMap getStackSamples()
    {
        return stackSamples;
    }

    //////////////////////////////////////static method

    static public void installPrinter()
    {
        LooperMessageLogger.getInstance().install();
    }

    static public void uninstallPrinter()
    {
        LooperMessageLogger.getInstance().uninstall();
    }

    //////////////////////////////////////////////////inner class

    public class BlockResult
    {
        /**
         * True when no sample could be chosen; the getters below dereference topStack and need
         * isFailed() to be false.
         */
        public boolean isEmpty;
        public StackSample topStack;

        /**
         * Linear scan for the highest count. On ties, the first sample met in HashMap iteration
         * order wins, because only a strictly greater count replaces it. Counts 3, 5, 5 keep the
         * first 5. Any exception during the scan is reported as failure.
         */
        public BlockResult findTopStack()
        {
            try
            {
                Iterator it = getStackSamples().values().iterator();

                if (!it.hasNext())
                {
                    isEmpty = true;
                    return this;
                }

                topStack = (StackSample)it.next();

                while (it.hasNext()){
                    StackSample next = (StackSample)it.next();

                    if(topStack.count < next.count)
                    {
                        topStack = next;
                    }
                }

                isEmpty = false;
            }
            catch (Exception e)
            {
                isEmpty = true;
            }

            return this;
        }

        public boolean isFailed()
        {
            return isEmpty;
        }

        public String getKey()
        {
            return topStack.key;
        }

        public String getStackText()
        {
            return topStack.stackText;
        }

        public int getCount()
        {
            return topStack.count;
        }
    }
}
