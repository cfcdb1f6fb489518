/*
 * Fixes the handler name setRefreshFinished for subclasses and provides RefreshHandler, a
 * main-looper Handler. In it, a what 0 message marks a refresh as pending, and a later what 1
 * message runs onRefreshDue once if a refresh is pending.
 */
package app.jsbridge.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import webview.jsbridge.handler.JsApiHandler;

/**
 * 页面通知刷新完成
 */

public abstract class RefreshFinishedJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "setRefreshFinished";
    }

    /**
     * The handler is bound to the main looper, so onRefreshDue runs on the UI thread whichever
     * thread sends the messages.
     */
    public static abstract class RefreshHandler extends Handler {
        public boolean refreshPending = false;

        public RefreshHandler() {
            super(Looper.getMainLooper());
        }

        public abstract void onRefreshDue();

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    refreshPending = true;
                    break;
                case 1:
                    // A what 1 message with nothing pending is ignored. After the callback fires,
                    // any queued what 1 messages are removed, so one pending mark leads to one
                    // callback.
                    if (refreshPending) {
                        refreshPending = false;
                        onRefreshDue();
                        removeMessages(1);
                    }
                    break;
            }
        }
    }
}
