package com.netease.mail.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.mail.android.wzp.NetworkStatusManager;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.locate.LocateServers;

import app.context.AppContextInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the protocol starts in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetworkInfoManagerTest {

    @Test
    public void theProtocolFollowsTheNetworkAndTellsItsReceivers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's start holds the context for the other receivers of the same broadcast.
        new AppContextInitializer(RuntimeEnvironment.getApplication());
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app's start (WzpStack.initWzp) starts the protocol, which registers the receiver;
        // its locate servers point at this machine.
        LocateServers local = new LocateServers(Collections.singletonList(Collections.singletonList("127.0.0.1:9")), "LOCAL");
        WirelessZProtocol.INSTANCE().init(context, "device-1", 7, null, "user", "1.0", local, null, null);
        final BlockingQueue<NetworkStatusManager.NetworkStatus> heard = new ArrayBlockingQueue<>(10);
        WZPRuntime.instance().getNetworkStatusManager().addReceiver(new NetworkStatusManager.Receiver() {
            @Override
            public void onReceive(NetworkStatusManager.NetworkStatus status) {
                heard.add(status);
            }
        });

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        NetworkStatusManager.NetworkStatus status = heard.poll(5, TimeUnit.SECONDS);
        assertTrue(status.isConnected);
        assertEquals(NetworkStatusManager.NetworkType.WIFI, status.networkType);
        assertTrue(WirelessZProtocol.INSTANCE().getNetworkInfoManager().isWifiConnected());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        status = heard.poll(5, TimeUnit.SECONDS);
        assertFalse(status.isConnected);
        assertNull(status.networkType);
        assertFalse(WirelessZProtocol.INSTANCE().getNetworkInfoManager().isNetworkConnected());
    }
}
