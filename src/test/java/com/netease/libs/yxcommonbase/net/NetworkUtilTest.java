/*
 * Checks that a connectivity broadcast, delivered to the receiver declared in the manifest,
 * updates NetworkUtil's stored availability and type and reaches the registered listener. It also
 * checks that a mobile connection is reported by a generation number. The listener records each
 * call as "connected/type" in heard, in arrival order. setUp sets the app context and adds the
 * listener; tearDown removes it from the static listeners list so that later tests do not hear it.
 */
package com.netease.libs.yxcommonbase.net;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.option.NetworkChangeListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The manifest's receiver runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    /**
     * One entry per listener call, for example "true/1" for a connected Wi-Fi network.
     */
    private final List<String> heard = new ArrayList<>();
    private final NetworkChangeListener listener = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(boolean connected, int networkType) {
            heard.add(connected + "/" + networkType);
        }
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // What the app's start does before anything asks for the network; the receiver itself is
        // registered by the manifest.
        AppContextHolder.appContext = context;
        NetworkUtil.addNetworkChangeListener(listener);
    }

    @After
    public void tearDown() {
        NetworkUtil.listeners.remove(listener);
    }

    @Test
    public void aConnectivityBroadcastStoresTheNewStateAndTellsTheListeners() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is queued; idling the main looper delivers it before the asserts run.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, NetworkUtil.getNetworkAvailable());
        // TYPE_WIFI is 1 in ConnectivityManager, so the stored type is the platform's own type
        // constant.
        assertEquals(1, NetworkUtil.getNetworkType());

        // With no active network at all, the next broadcast must store false and type 0.
        setActiveNetwork(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, NetworkUtil.getNetworkAvailable());
        assertEquals(0, NetworkUtil.getNetworkType());

        List<String> expected = new ArrayList<>();
        expected.add("true/1");
        expected.add("false/0");
        // Exactly one call per broadcast, in the order the broadcasts were sent.
        assertEquals(expected, heard);
    }

    @Test
    public void aMobileNetworkIsNamedByItsGeneration() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_LTE, true,
                NetworkInfo.State.CONNECTED));
        // No broadcast is sent between these checks, so getNetworkTypeCode follows the active
        // network at the time of the call: LTE gives 4 and EDGE gives 2.
        assertEquals(4, NetworkUtil.getNetworkTypeCode());

        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_EDGE, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(2, NetworkUtil.getNetworkTypeCode());
    }

    /**
     * Only changes what ConnectivityManager reports; nobody is told until a broadcast is sent.
     */
    private void setActiveNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }
}
