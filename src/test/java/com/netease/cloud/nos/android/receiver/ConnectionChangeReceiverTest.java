/*
 * Checks that the connectivity receiver declared in the manifest keeps NetworkUtil2.netType in
 * step with each CONNECTIVITY_ACTION broadcast. The field takes the active network's type name
 * while one is connected and goes back to null when there is no active network.
 */
package com.netease.cloud.nos.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import nosutil.NetworkUtil2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The upload library's connectivity receiver, as the manifest registers it in the started app.
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    @Test
    public void theManifestReceiverKeepsTheNetworkTheUploadsGoOver() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A Wi-Fi network with the type name the system gives it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no type name, so the field is set by reflection to
        // the "WIFI" the receiver is expected to copy.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast reaches the receiver through the main looper; idling it runs onReceive
        // before netType is read.
        ShadowLooper.idleMainLooper();
        assertEquals("WIFI", NetworkUtil2.netType);

        // With no active network the receiver must clear the field instead of keeping the last
        // name.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertNull(NetworkUtil2.netType);
    }
}
