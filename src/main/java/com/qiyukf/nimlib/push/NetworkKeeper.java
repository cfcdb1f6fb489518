/*
 * Decides when the push connection should be asked to log in again. startup creates a
 * ConnectivityWatcher whose network events trigger attempts right away, and onStatusChange starts
 * a periodic timer when the status calls for a relogin and stops it on LOGINED. shouldReconnect
 * thins the timer ticks so attempts back off over time. An atomic running/stopped state gates both
 * paths, and startup and shutdown act only on their own state change, so repeated calls do
 * nothing.
 */
package com.qiyukf.nimlib.push;

import android.content.Context;
import android.os.SystemClock;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.system.NetworkUtil;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.dc.watcher.network.NetworkEnums;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.api2.LbsManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * NetworkKeeper 实现了重连机制
 */
class NetworkKeeper {
    private final int STATE_STOP = 0;
    private final int STATE_RUNNING = 1;

    private Callback callback;
    private ConnectivityWatcher mConnectivityWatcher;
    private Timer reconnectTimer;
    private AtomicInteger reconnectCounter = new AtomicInteger();
    private boolean wifi = false;
    private AtomicInteger mState = new AtomicInteger(STATE_STOP);
    /**
     * Starts at construction time, so a network event within 900 ms of creation or of the last
     * attempt does not count as immediate.
     */
    private long lastLoginTime = SystemClock.elapsedRealtime();

    public NetworkKeeper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns false without calling back when there is no watcher or it reports no network;
     * otherwise it requests a reconnect and records the time used by the 900 ms check.
     */
    private boolean checkAndReconnect() {
        if (!isReachable()) {
            NimLog.v("core", "network is not available");
            return false;
        }
        callback.shouldReconnect();
        lastLoginTime = SystemClock.elapsedRealtime();

        return true;
    }

    private void onNetworkAvailable() {
        // 距上次登录超过 900ms 则立即重连
        boolean imm = SystemClock.elapsedRealtime() - lastLoginTime > 900;
        boolean last_status_is_wifi = this.wifi;
        this.wifi = NetworkUtil.isWifi(SDKCache.getContext());

        // The LBS reset runs whenever the current network is Wi-Fi or the type changed (for
        // example Wi-Fi to mobile); staying on mobile skips it.
        if (this.wifi || last_status_is_wifi != this.wifi) {
            // 4G, WIFI网络切换，重新获取最优的LBS和NOS data
            LbsManager.sharedInstance().resetAll();
        }

        //backgroud wait is true && timer is not null && imm==false,do nothing
        if (reconnectTimer != null && !SDKState.serviceBound() && !imm) {
            // Reached only when a timer exists, the service is not bound and the last attempt was
            // under 900 ms ago; the timer retries instead.
            NimLog.core("background mode, wait for timer");
            return;
        }

        NimLog.core("network available, login");
        checkAndReconnect();
    }

    /**
     * With block 16, ticks below 32 fire only on powers of two (1, 2, 4, 8, 16), then on n%16==15
     * (47, 63, ...). With block 64 they fire on 1..64, then 191, 255, and so on.
     */
    private boolean shouldReconnect(int n) {
        int block_count = 16;

        if (!SDKState.serviceBound()) {
            block_count = 64;
        }

        if (n <= 0) {
            return false;
        }
        if (n < (2 * block_count)) {
            return ((n & (n - 1)) == 0);
        } else {
            return n % block_count == (block_count - 1);
        }
    }

    private void startReconnect() {
        // An existing timer is kept, so repeated relogin statuses do not restart the backoff
        // count.
        if (mState.get() == STATE_STOP) {
            return;
        }

        if (reconnectTimer == null) {
            Random r = new Random();
            // n is 0..9, so the first tick comes after 5–9 s and later ticks every 10–19 s; for
            // example n=7 gives 8 s, then every 17 s.
            int n = Math.abs(r.nextInt() % 10);
            reconnectCounter.set(0);
            reconnectTimer = new Timer();
            TimerTask reconnectTask = new TimerTask() {
                @Override
                public void run() {
                    // An uncaught exception would end the Timer thread and cancel all later ticks.
                    try {
                        int reconnect_n = reconnectCounter.incrementAndGet();
                        if (shouldReconnect(reconnect_n)) {
                            if (checkAndReconnect()) {
                                NimLog.d("core", "relogin because of reconnect timer");
                            }
                        }
                    } catch (Throwable e) {
                        NimLog.e("core", "reconnect error", e);
                    }
                }
            };
            reconnectTimer.schedule(reconnectTask,
                    (5 + (n / 2)) * 1000,
                    (10 + n) * 1000);
        }
    }

    private void stopReconnect() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            // Clearing the field lets startReconnect build a fresh timer with its counter reset.
            reconnectTimer = null;
        }
    }

    public void checkOnForeground() {
        if (!SDKState.getStatus().shouldReLogin()) {
            return;
        }
        // 立即重试
        stopReconnect();
        // Stop then start restarts the backoff from tick 1 with a new random delay.
        startReconnect();
    }

    public boolean isReachable() {
        return mConnectivityWatcher != null
                && mConnectivityWatcher.isAvailable();
    }

    public void onStatusChange(StatusCode newStatus) {
        if (mState.get() != STATE_RUNNING) {
            return;
        }

        if (newStatus == StatusCode.LOGINED) {
            stopReconnect();
        } else if (newStatus.shouldReLogin()) {
            startReconnect();
        }
    }

    public void shutdown() {
        NimLog.test("networkKeeper shutdown");
        // Only the running-to-stopped change goes on; a second call, or a call before startup,
        // returns at once.
        if (!mState.compareAndSet(STATE_RUNNING, STATE_STOP)) {
            return;
        }
        if (mConnectivityWatcher != null) {
            mConnectivityWatcher.shutdown();
            mConnectivityWatcher = null;
        }
        stopReconnect();
    }

    public void startup(Context context) {
        if (!mState.compareAndSet(STATE_STOP, STATE_RUNNING)) {
            return;
        }

        NimLog.test("networkKeeper startup");

        if (mConnectivityWatcher == null) {
            mConnectivityWatcher = new ConnectivityWatcher(context, new ConnectivityWatcher.Callback() {

                @Override
                public void onNetworkEvent(NetworkEnums.Event event) {
                    switch (event) {
                        case NETWORK_AVAILABLE:
                            onNetworkAvailable();
                            break;
                        case NETWORK_UNAVAILABLE:
                            callback.onNetworkUnavailable();
                            break;
                        // A change is reported as a loss followed by the normal available path.
                        case NETWORK_CHANGE:
                            callback.onNetworkUnavailable();
                            onNetworkAvailable();
                            break;
                        default:
                            break;
                    }
                }
            });
            mConnectivityWatcher.startup();
        }
    }

    /**
     * shouldReconnect is called from both network events and timer ticks, and onNetworkUnavailable
     * on loss or change of network.
     */
    public interface Callback {
        void shouldReconnect();

        void onNetworkUnavailable();
    }
}
