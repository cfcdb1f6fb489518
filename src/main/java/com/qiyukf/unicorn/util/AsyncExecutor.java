/*
 * Runs subclass work from doInBackground on a per-instance worker handler, then delivers the
 * result to onPostExecute through the shared UI handler; each execute call posts one such pair.
 */
package com.qiyukf.unicorn.util;

import android.os.Handler;

import com.qiyukf.basesdk.utils.Handlers;

public abstract class AsyncExecutor<Param, Result> {

    public static final String HTTP_TAG = "Unicorn-HTTP";

    private Handler uiHandler;
    private Handler executorHandler;

    public AsyncExecutor(String tag) {
        uiHandler = Handlers.sharedUiHandler();
        executorHandler = Handlers.getInstance().newThreadHandler(tag);
    }

    public abstract Result doInBackground(Param... param);

    public void execute(final Param... param) {
        executorHandler.post(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(param);
                // Posted only after doInBackground returns, so onPostExecute sees the finished
                // result on the UI handler.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    public void onPostExecute(Result result) {
    }
}
