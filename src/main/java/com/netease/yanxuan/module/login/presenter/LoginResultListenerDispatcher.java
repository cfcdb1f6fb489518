/*
 * Holds a queue of QueryExecutor callbacks and fans one login outcome out to them through the
 * event bus. postLoginResult wraps the flag in a private event, the bus hands it back to this same
 * instance, and onEvent calls execute or notifyError on each queued callback. The single instance
 * registers itself with the bus in its constructor, which runs only on the first getInstance call.
 * addListener and onEvent both lock the instance, so they never touch the queue at the same time.
 */
package com.netease.yanxuan.module.login.presenter;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.application.ApplicationModule;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.login.task.QueryExecutor;

public class LoginResultListenerDispatcher implements ApplicationModule {
    /**
     * Callbacks run in the order they were added, and one added twice runs twice.
     */
    private List<QueryExecutor> mListeners = new ArrayList<>();

    private static class LoginResultEvent extends EventBase {
        public boolean loginSuccess;
    }

    private static LoginResultListenerDispatcher instance;

    /**
     * The first call creates the instance and registers it with the bus; every later call returns
     * that same object.
     */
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
        EventBusManager.getInstance().register(this);
    }

    synchronized public void addListener(QueryExecutor listener) {
        mListeners.add(listener);
    }

    /**
     * The event carries only the success flag, so every queued callback gets the same outcome.
     */
    public void postLoginResult(boolean isSuccess) {
        LoginResultEvent event = new LoginResultEvent();
        event.loginSuccess = isSuccess;
        EventBusManager.getInstance().post(event);
    }

    /**
     * Runs on the main thread whatever thread posted the result. Delivered callbacks are removed afterwards,
     * so a callback must be added again for the next login. Null entries are skipped and dropped
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    synchronized public void onEvent(LoginResultEvent event) {
        // Callbacks run on the main thread while holding this lock, so one that calls addListener
        // re-enters the lock and appends to mListeners. Looping over a copy keeps those appends
        // from disturbing the loop.
        List<QueryExecutor> listeners = new ArrayList<>(mListeners);
        for (QueryExecutor listener : listeners) {
            if (listener != null) {
                if (event.loginSuccess) {
                    listener.execute();
                } else {
                    listener.notifyError();
                }
            }
        }
        // Only the first listeners.size() entries are cleared, so callbacks appended during
        // delivery stay queued. For example, with three queued and one of them adding a fourth,
        // indices 0 to 2 are removed and the fourth waits for the next result.
        mListeners.subList(0, listeners.size()).clear();
    }
}
