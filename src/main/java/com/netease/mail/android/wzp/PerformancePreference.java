package com.netease.mail.android.wzp;

/**
 * Performance related settings
 */
public class PerformancePreference {

    /**
     * The default uses 1 I/O worker thread at niceness 5. The aggressive preset passes 0 threads
     * and niceness 10.
     */
    public static final PerformancePreference DEFAULT_PREFERENCE = new PerformancePreference(1,5);
    public static final PerformancePreference AGGRESSIVE_PERFORMANSE = new PerformancePreference(0,10);

    private final int threadsNumForIOWorker;
    private final int niceForIOThread;

    /**
     * Values are stored as given, with no range check.
     */
    public PerformancePreference(int threadsNumForIOWorker, int niceForIOThread) {
        this.threadsNumForIOWorker = threadsNumForIOWorker;
        this.niceForIOThread = niceForIOThread;
    }

    /**
     * @return the niceness of io worker threads
     */
    public int getNiceForIOThread() {
        return niceForIOThread;
    }

    /**
     * @return the number of io worker threads
     */
    public int getThreadsNumForIOWorker() {
        return threadsNumForIOWorker;
    }
}
