/*
 * Stack-trace report of type "anr", holding a map from thread name to stack frames. `New`
 * snapshots every thread that passes the filter, while `NewMainOnly` records just the main looper
 * thread.
 */
package com.netease.mail.android.bugs.anr;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ANRError extends StackTraceReport {

    private static final long serialVersionUID = 1L;

    private ANRError(Map<String, StackTraceElement[]> stackTraces){
        super("ANR", stackTraces);
    }

    /**
     * The main thread is always kept. Other threads are kept if their name does not start with
     * `timeoutThreadName` and either the flag is set or their stack is non-empty. With prefix
     * "ANR-", the thread "ANR-WatchDog" is dropped. Entries are keyed by name, so threads that
     * share a name overwrite one another.
     */
    public static ANRError New(String timeoutThreadName, boolean logThreadsWithoutStackTrace){
        final Thread t = Looper.getMainLooper().getThread();
        final Map<Thread, StackTraceElement[]> all = Thread.getAllStackTraces();
        final Map<String,StackTraceElement[]> stackTraces = new HashMap<String, StackTraceElement[]>();
        for(Map.Entry<Thread,StackTraceElement[]> entry : all.entrySet()){
            if(entry.getKey() == t || (!entry.getKey().getName().startsWith(timeoutThreadName)
                    && (logThreadsWithoutStackTrace || entry.getValue().length>0))){
                stackTraces.put(entry.getKey().getName(), entry.getValue());
            }
        }

        return new ANRError(stackTraces);
    }

    public static ANRError NewMainOnly(){
        // Only the main looper thread's frames, stored under the key "main".
        final StackTraceElement[] mainStackTrace = Looper.getMainLooper().getThread().getStackTrace();
        final HashMap<String, StackTraceElement[]> stackTraces = new HashMap<String, StackTraceElement[]>(1);
        stackTraces.put("main",mainStackTrace);

        return new ANRError(stackTraces);
    }

    public Map<String,StackTraceElement[]> getStackTraces(){
        return stackTraces;
    }

    @Override
    public String getType() {
        return "anr";
    }
}
