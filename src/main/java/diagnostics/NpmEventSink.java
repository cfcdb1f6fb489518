/*
 * Times each OkHttp call with its own EventListener and submits the finished record to an
 * OkHttpNpmThread. install must come first: it creates the thread and registers the listener
 * factory on the builder, and start does nothing before it. dispatch hands a record to every
 * observer whose focus urls match it.
 */
package diagnostics;

import com.netease.epay.sdk.base.npm.NpmInfo;
import com.netease.epay.sdk.base.npm.NpmObserver;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Measures each request of the client it is installed on, and hands the result to its observers
 * on the monitor thread once started.
 */
public class NpmEventSink {
    /**
     * Copy-on-write, so dispatch iterates a snapshot while observers are added or removed from
     * other threads.
     */
    private final List<NpmObserver> observers = new CopyOnWriteArrayList<>();
    private OkHttpNpmThread thread;

    public void install(OkHttpClient.Builder builder, NpmDataListener listener) {
        // A second install replaces the thread; records from calls of an earlier client also go to
        // the current one, because finish reads the field when the call ends.
        thread = new OkHttpNpmThread(this, listener);
        builder.eventListenerFactory(new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                // One Recorder per call, so each call fills its own NpmInfo. The url is read from
                // the request when the listener is created.
                return new Recorder(call.request().url().toString());
            }
        });
    }

    public boolean isStarted() {
        // False before install, and until the thread reports that it is running.
        return thread != null && thread.isRunning();
    }

    public void start() {
        if (thread != null) {
            thread.startMonitoring();
        }
    }

    public void addObserver(NpmObserver observer) {
        // Null and duplicate observers are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(NpmObserver observer) {
        observers.remove(observer);
    }

    /**
     * Hands info to each observer that focuses on its url.
     */
    public void dispatch(NpmInfo info) {
        for (NpmObserver observer : observers) {
            List<String> urls = observer.focusUrls();
            // A "*" entry matches every url, and a null list matches none. Otherwise the match is
            // exact string equality on the full url, query included.
            if (urls != null && (urls.contains("*") || urls.contains(info.url))) {
                observer.onNpmInfo(info);
            }
        }
    }

    private class Recorder extends EventListener {
        /**
         * Times are wall-clock milliseconds; a phase that never happens leaves its field unset.
         */
        private final NpmInfo info = new NpmInfo();

        Recorder(String url) {
            info.url = url;
        }

        @Override
        public void callStart(Call call) {
            info.callStart = System.currentTimeMillis();
        }

        @Override
        public void requestBodyStart(Call call) {
            info.requestBodyStart = System.currentTimeMillis();
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            info.requestBodyEnd = System.currentTimeMillis();
            info.upwardBodySize = byteCount;
        }

        @Override
        public void responseBodyStart(Call call) {
            info.responseBodyStart = System.currentTimeMillis();
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            info.responseBodyEnd = System.currentTimeMillis();
            info.downwardBodySize = byteCount;
        }

        @Override
        public void callEnd(Call call) {
            // Both endings go through finish; a successful call has a null error.
            finish(null);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            finish(ioe.getMessage());
        }

        private void finish(String error) {
            info.callEnd = System.currentTimeMillis();
            info.error = error;
            // Without an installed thread, the record is dropped.
            if (thread != null) {
                thread.submitInfo(info);
            }
        }
    }
}
