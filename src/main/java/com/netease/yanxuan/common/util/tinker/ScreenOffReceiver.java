/*
 * Registers a one-shot broadcast receiver for the screen-off action as soon as it is constructed.
 * The first broadcast it receives is logged through FeedbackLog and passed to the callback if it
 * is a screen-off and a callback was given. The receiver then unregisters itself, so at most one
 * callback fires per instance.
 */
package com.netease.yanxuan.common.util.tinker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import text.StringUtils2;

/**
 * 监听屏幕灭屏事件的接收器
 */

public class ScreenOffReceiver {

    public interface ScreenOffCallback {
        void onScreenOff();
    }

    public ScreenOffReceiver(final Context context, final ScreenOffCallback callback) {
        /*注册屏幕广播的接收者*/
        final IntentFilter intentFilter = new IntentFilter();
        /*屏幕灭屏广播*/
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent == null ? "" : intent.getAction();
                FeedbackLog.reportCrash(StringUtils2.format("ScreenReceiver action [%s] ", action));
                if (Intent.ACTION_SCREEN_OFF.equals(action) && callback != null) {
                    callback.onScreenOff();
                }
                // This runs whether or not the action matched, so any broadcast that arrives ends
                // the registration.
                context.unregisterReceiver(this);
            }
        };
        context.registerReceiver(receiver, intentFilter);
    }

}
