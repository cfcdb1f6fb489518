/*
 * Sends the platform connectivity broadcast through the receivers the app registers, and checks
 * that NetBroadCast's static ssid field takes on the name of the Wi-Fi currently reported. The
 * shadow WifiManager is set up to report a network other than the one NetBroadCast held before the
 * broadcast.
 */
package com.netease.epay.sdk.base.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.context.AppContextInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The receiver runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetBroadCastTest {

    @Test
    public void aConnectivityChangeToAnotherWifiIsRememberedByTheManifestReceiver() {
        // The broadcast is sent through the application context, so it reaches receivers
        // registered for the app.
        Context context = RuntimeEnvironment.getApplication();
        // The app's start holds the context for the other receivers of the same broadcast.
        new AppContextInitializer(RuntimeEnvironment.getApplication());
        // Seeds a different name first, so a passing check shows that the broadcast changed the
        // field.
        NetBroadCast.setSsid("\"office\"");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        // A broadcast is only delivered once the main looper runs, hence the idle on the next
        // step.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        // Compares against what WifiInfo itself returns, so the check holds whatever form getSSID
        // gives the name in.
        assertEquals(wifi.getSSID(), NetBroadCast.ssid);
    }
}
