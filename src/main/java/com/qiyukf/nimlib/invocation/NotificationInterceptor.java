/*
 * Gives certain observers a current value as soon as they register. The value is posted through
 * the UI handler, so onEvent runs on that handler's thread.
 */
package com.qiyukf.nimlib.invocation;

import android.os.Handler;

import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.auth.AuthServiceObserver;

class NotificationInterceptor {

    private Handler uiHandler;

    public NotificationInterceptor(final Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void onRegister(final String uri, final Observer observer) {
        // Only the other-clients uri matches, and its observer receives the current SDKState
        // client list.
        if (uri.equals(AuthServiceObserver.class.getSimpleName() + "/observeOtherClients")) {
            notify(observer, SDKState.getClients());
        }
    }

    private void notify(final Observer observer, final Object data) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onEvent(data);
            }
        });
    }

}
