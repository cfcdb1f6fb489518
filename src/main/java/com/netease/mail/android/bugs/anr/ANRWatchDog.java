/*
 * Watchdog thread that detects a stalled main thread. Each round snapshots a counter, posts a
 * runnable to the main looper that advances it, then sleeps for the timeout. If the counter has
 * not moved, it builds an `ANRError` and passes it to the listener, then the thread ends. It loops
 * only while the shared configuration reports ANR checking enabled, so `disableANR` stops it at
 * the next check.
 */
package com.netease.mail.android.bugs.anr;

import android.os.Handler;
import android.os.Looper;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mobimail.log.Logger2;

public class ANRWatchDog extends Thread {

    private static final int DEFAULT_ANR_TIMEOUT = 2000;

    public interface ANRListener{
        void onAppNotResponding(ANRError error);
    }
    public interface InterruptionListener{
        void onInterrupted(InterruptedException exception);
    }

    /**
     * By default the error is sent through `report` with no message.
     */
    private static final ANRListener DEFAULT_ANR_LISTENER = new ANRListener(){
        @Override
        public void onAppNotResponding(ANRError error){
            error.report(null);
        }
    };

    private static final InterruptionListener DEFAULT_INTERRUPTION_LISTENER = new InterruptionListener(){
        @Override
        public void onInterrupted(InterruptedException exception){
            Logger2.warn("ANRWatchdog","Interrupted: "+exception.getMessage());
        }
    };

    private ANRListener _anrListener = DEFAULT_ANR_LISTENER;
    private InterruptionListener _interruptionListener = DEFAULT_INTERRUPTION_LISTENER;

    private final int _timeoutInterval;
    private final Handler _uiHandler = new Handler(Looper.getMainLooper());
    private String _namePrefix = "";
    private boolean _logThreadsWithoutStackTrace = false;

    /**
     * Written by the ticker on the main thread and read by the watchdog thread, hence volatile.
     */
    private volatile int _tick = 0;

    private final Runnable _ticker = new Runnable(){
        @Override
        public void run(){
            // Wraps at 10, which is harmless because only a change is tested: a last tick of 9
            // becomes 0 and still differs.
            _tick = (_tick + 1)%10;
        }
    };


    public ANRWatchDog(){
        this(DEFAULT_ANR_TIMEOUT);
    }

    public void run(){
        setName("ANR-WatchDog");

        // Reads the singleton's configuration each round, so it requires `init` to have run; after
        // `disableANR` the loop can still finish one sleep before exiting.
        while(WirelessZProtocol.INSTANCE().getConfiguration().isANREnable()){
            // Taken before posting, so any run of the ticker during the sleep is seen as a change.
            int lastTick = _tick;
            _uiHandler.post(_ticker);
            try{
                Thread.sleep(_timeoutInterval);
            }catch (InterruptedException e){
                _interruptionListener.onInterrupted(e);
                return;
            }

            // Unchanged means the main looper did not run the ticker within `_timeoutInterval`
            // milliseconds, which is 2000 by default.
            if(_tick == lastTick){
                ANRError error;
                // A non-empty name prefix selects the all-threads report filtered by that prefix.
                if(!StringUtils.isEmpty(_namePrefix)){
                    error = ANRError.New(_namePrefix, _logThreadsWithoutStackTrace);
                }else{
                    error = ANRError.NewMainOnly();
                }
                _anrListener.onAppNotResponding(error);
                // One report per thread: after reporting, the run ends and the loop does not
                // resume.
                return;
            }
        }
    }

    /**
     * Passing null restores the default listener.
     */
    public ANRWatchDog setANRListener(ANRListener listener){
        if(listener == null){
            _anrListener = DEFAULT_ANR_LISTENER;
        }else{
            _anrListener = listener;
        }
        return this;
    }

    public ANRWatchDog setInterruptionListener(InterruptionListener listener){
        if(listener == null){
            _interruptionListener = DEFAULT_INTERRUPTION_LISTENER;
        }else{
            _interruptionListener = listener;
        }
        return this;
    }

    /**
     * Null is stored as an empty string, which selects the main-thread-only report.
     */
    public ANRWatchDog setReportThreadNamePrefix(String prefix){
        _namePrefix = (prefix == null) ? "" : prefix;
        return this;
    }

    /**
     * `timeoutInterval` is in milliseconds and is passed directly to `Thread.sleep`.
     */
    public ANRWatchDog(int timeoutInterval) {
        _timeoutInterval = timeoutInterval;
    }

    public void setLogThreadsWithoutStackTrace(boolean logThreadsWithoutStackTrace) {
        this._logThreadsWithoutStackTrace = logThreadsWithoutStackTrace;
    }

    public ANRWatchDog setReportMainThreadOnly(){
        _namePrefix = null;
        return this;
    }

}
