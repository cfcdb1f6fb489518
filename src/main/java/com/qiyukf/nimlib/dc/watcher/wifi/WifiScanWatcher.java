/*
 * Forwards Wi-Fi scan-result broadcasts to one callback. startup registers a receiver on the
 * stored context for that single action, and shutdown unregisters it, so the two calls must be
 * paired.
 */
package com.qiyukf.nimlib.dc.watcher.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Wifi扫描监听类
 * 可以通过{@link #startup()} 开始监听;
 * 需要停止监听时，需要通过{@link #shutdown()}
 */
public class WifiScanWatcher {
    private Context context;
    private Callback callback;

    /**
     * One receiver instance is created per watcher, so the object that startup registers is the
     * same one that shutdown unregisters.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and any action other than scan results available are ignored.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();

            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // With a null callback, broadcasts are still received but do nothing.
                if (callback != null) {
                    callback.onScanResultsAvailable();
                }
            }
        }
    };

    /**
     * 构造方法
     *
     * @param context  Context
     * @param callback 回调
     */
    public WifiScanWatcher(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 停止监听，必须配对 {@link #startup()}，否则崩溃
     */
    public void shutdown() {
        // With a null context, both shutdown and startup do nothing.
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 开始/继续 监听
     */
    public void startup() {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 用于Wifi扫描监听的回调接口
     */
    public interface Callback {
        /**
         * Wifi扫描发生时通知
         */
        void onScanResultsAvailable();
    }
}
