package com.netease.mail.android.push;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import static com.netease.yanxuan.Screens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The push channel's connectivity receiver, as the app's start (WzpStack.initWzp) registers it, with the push that
// the start enables: the channel opens to a loopback WZP server when the network comes and closes when it goes.
@RunWith(RobolectricTestRunner.class)
public class PushNetworkReceiverTest {

    @Test
    public void thePushChannelConnectsWhenTheNetworkComesAndClosesWhenItGoes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Push push = WirelessZProtocol.INSTANCE().getPush();
        assertTrue(push.isEnabled());
        try (WzpServer server = WzpServer.start()) {
            // The start's own attempt runs on the push runner: it is over before the network changes.
            WirelessZProtocol.INSTANCE().getWZPFgRunner().submit(() -> { }).get(20, TimeUnit.SECONDS);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            WZPChannel before = push.getPushUnderlyingChannel();

            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            await(() -> push.getPushUnderlyingChannel() != before && push.getPushUnderlyingChannel().getSocketChannel().isActive());
            WZPChannel channel = push.getPushUnderlyingChannel();

            shadowOf(connectivity).setActiveNetworkInfo(null);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            await(() -> !channel.getSocketChannel().isOpen());
        }
    }
}
