/*
 * Checks the protocol's network tracking. A connectivity broadcast must give a NetworkStatus to
 * the receiver added to WZPRuntime's NetworkStatusManager, and WirelessZProtocol's
 * NetworkInfoManager must report the same state. The receiver pushes each status into a bounded
 * queue, and next drains that queue until a status of the wanted network type arrives. The
 * receiver is removed in the finally block so that the shared manager does not keep feeding this
 * queue after the test ends.
 */
package com.netease.mail.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.mail.android.wzp.NetworkStatusManager;
import com.netease.mail.android.wzp.WZPRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The protocol's connectivity receiver, as the app's start (WzpStack.initWzp) registers it.
@RunWith(RobolectricTestRunner.class)
public class NetworkInfoManagerTest {

    @Test
    public void theProtocolFollowsTheNetworkAndTellsItsReceivers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capacity 10, and add throws IllegalStateException once the queue is full, so more than
        // ten unread statuses would fail inside the receiver.
        final BlockingQueue<NetworkStatusManager.NetworkStatus> heard = new ArrayBlockingQueue<>(10);
        NetworkStatusManager.Receiver receiver = heard::add;
        WZPRuntime.instance().getNetworkStatusManager().addReceiver(receiver);
        try {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Delivers the queued broadcast on the main looper before waiting for the resulting
            // status.
            ShadowLooper.idleMainLooper();
            NetworkStatusManager.NetworkStatus status = next(heard, NetworkStatusManager.NetworkType.WIFI);
            assertTrue(status.isConnected);
            assertTrue(WirelessZProtocol.INSTANCE().getNetworkInfoManager().isWifiConnected());

            shadowOf(connectivity).setActiveNetworkInfo(null);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            // The disconnected status is expected to carry no network type, hence null.
            status = next(heard, null);
            assertFalse(status.isConnected);
            assertFalse(WirelessZProtocol.INSTANCE().getNetworkInfoManager().isNetworkConnected());
        } finally {
            WZPRuntime.instance().getNetworkStatusManager().removeReceiver(receiver);
        }
    }

    // The next status of that network type: a refresh that an earlier test's broadcast left pending may come first.
    private static NetworkStatusManager.NetworkStatus next(BlockingQueue<NetworkStatusManager.NetworkStatus> heard,
                                                           NetworkStatusManager.NetworkType type) throws InterruptedException {
        NetworkStatusManager.NetworkStatus status;
        do {
            // Each poll waits up to 5 seconds. A leftover WIFI status is skipped while waiting for
            // null, and a poll that times out returns null, which ends the loop and fails the
            // assertion below.
            status = heard.poll(5, TimeUnit.SECONDS);
        } while (status != null && status.networkType != type);
        assertNotNull(status);
        return status;
    }
}
