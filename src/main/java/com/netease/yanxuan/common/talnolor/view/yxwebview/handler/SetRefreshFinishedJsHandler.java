/*
 * Abstract bridge action named setRefreshFinished, plus a main-thread Handler that tracks a
 * refresh-in-progress flag and fires onRefreshFinished once per refresh.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import jsbridge2.JsBridgeAction;
public abstract class SetRefreshFinishedJsHandler extends JsBridgeAction {
    @Override
    public String getActionName() {
        return "setRefreshFinished";
    }

    public static abstract class RefreshFinishedHandler extends Handler {
        private static final int WHAT_BEGIN_REFRESH = 0;
        private static final int WHAT_SET_REFRESH_FINISHED = 1;
        public boolean isRefreshing = false;

        public abstract void onRefreshFinished();

        public RefreshFinishedHandler() {
            // Bound to the main looper, so handleMessage and onRefreshFinished always run on the
            // UI thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 0 marks the start of a refresh.
                case WHAT_BEGIN_REFRESH:
                    isRefreshing = true;
                    break;
                // what 1 finishes only a refresh that has begun. A finish with no prior begin is
                // ignored, and any further queued finish messages are dropped so a burst of
                // finishes yields one callback.
                case WHAT_SET_REFRESH_FINISHED:
                    if (isRefreshing) {
                        isRefreshing = false;
                        onRefreshFinished();
                        removeMessages(WHAT_SET_REFRESH_FINISHED);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
