/*
 * Runs HttpRequester calls off the main thread and returns their results on it. Both enqueue
 * methods wrap their arguments in a ResponseTask and submit it to one shared single-thread
 * executor, so queued requests run one at a time in submission order. Each task calls fetch or
 * fetchList synchronously, then posts the resulting ApiResponse to a main-looper handler, which
 * invokes the callback.
 */
package net.rentarex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpExecutor {
    /**
     * One worker thread serves every task, so a slow request delays all later ones.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void enqueue(HttpRequester httpRequester, String json, Class cls, boolean isList, ResponseCallback responseCallback) {
        // Plain enqueue passes a null tag.
        executor.execute(new ResponseTask(httpRequester, json, null, cls, isList, responseCallback));
    }

    public static void enqueueWithKey(HttpRequester httpRequester, String json, String tag, Class cls, boolean isList, ResponseCallback responseCallback) {
        executor.execute(new ResponseTask(httpRequester, json, tag, cls, isList, responseCallback));
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static class ResponseTask implements Runnable {
        public ResponseCallback callback;
        public boolean isList;
        public HttpRequester requester;
        public String path;
        public String tag;
        public Class responseClass;

        public ResponseTask(HttpRequester httpRequester, String json, String tag, Class cls, boolean isList, ResponseCallback responseCallback) {
            this.requester = httpRequester;
            this.path = json;
            this.responseClass = cls;
            this.isList = isList;
            this.callback = responseCallback;
            this.tag = tag;
        }

        @Override
        public void run() {
            // Final so the posted runnable can capture it. It can be null, as JsonResponseParser
            // returns for empty input.
            final ApiResponse fetch = this.isList ? this.requester.fetchList(this.path, this.tag, this.responseClass) : this.requester.fetch(this.path, this.tag, this.responseClass);
            ResponseCallback responseCallback = this.callback;
            // With a null callback the request still runs, but its result is dropped.
            if (responseCallback != null) {
                // deliver the result on the main thread
                HttpExecutor.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseTask.this.callback.onResponse2(fetch);
                    }
                });
            }
        }
    }
}
