package com.netease.yanxuan.module.login.presenter;

import com.netease.hearttouch.hteventbus.b;
import com.netease.yanxuan.application.ApplicationModule;
import com.netease.yanxuan.httptask.login.LoginResultCallback;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds login result callbacks and delivers each result once to every callback added before it
 * arrives.
 */
public class LoginResultListenerDispatcher implements ApplicationModule {
    private List<LoginResultCallback> mListeners = new ArrayList<>();

    private static class LoginResultEvent extends com.netease.hearttouch.hteventbus.a_2 {
        public boolean loginSuccess;
    }

    private static LoginResultListenerDispatcher instance;

    public static LoginResultListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (LoginResultListenerDispatcher.class) {
                if (instance == null) {
                    instance = new LoginResultListenerDispatcher();
                }
            }
        }
        return instance;
    }

    private LoginResultListenerDispatcher() {
        b.fs().register(this);
    }

    public void addListener(LoginResultCallback listener) {
        mListeners.add(listener);
    }

    /**
     * Only fires callbacks already added. Any added after the event is handled wait for the next
     * result.
     */
    public void postLoginResult(boolean isSuccess) {
        LoginResultEvent event = new LoginResultEvent();
        event.loginSuccess = isSuccess;
        b.fs().a(event);
    }

    /**
     * Runs on the main thread whatever thread posted the result. The list is cleared afterwards,
     * so a callback must be added again for the next login. Null entries are skipped and dropped
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    synchronized public void onEvent(LoginResultEvent event) {
        for (LoginResultCallback listener : mListeners) {
            if (listener != null) {
                if (event.loginSuccess) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed();
                }
            }
        }
        mListeners.clear();
    }
}
