/*
 * Starts ObneMexApplication with a counting feedback double and checks what happens when wifi
 * comes back: the network log is uploaded and the analyser's host cache is marked stale. Static
 * state in NetworkUtil and NetworkAnalyser is reset first so the test starts from a known state.
 * The test then plants a fresh cache entry, shows it refuses a diagnosis, and fires the
 * connectivity receiver by hand.
 */
package app.obnemex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import app.context.AppContextInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import obnemex.DiagnoseRecord;
import obnemex.NetworkAnalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The module runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ObneMexApplicationTest {

    /**
     * Test double for NetFeedback: writing a record is refused by returning false, and each upload
     * only bumps a counter, so uploads are counted without touching files or the network.
     */
    static class CountingFeedback extends NetFeedback {
        int uploads;

        CountingFeedback(String dir) {
            super(dir, ".net");
        }

        @Override
        public boolean writeRecord(boolean success, String type, String msg, Object value, int networkType,
                                   NetworkUtil.WifiStrength powerLevel) {
            return false;
        }

        @Override
        public boolean upload() {
            uploads++;
            return true;
        }
    }

    @Test
    public void wifiComingBackUploadsTheLogAndLetsADiagnosedHostBeDiagnosedAgain() {
        // a fresh process: no module has registered for network changes yet
        NetworkUtil.listeners.clear();
        // Starts false so that the final assertTrue proves the wifi event set it.
        NetworkAnalyser.hostCacheStale = false;
        Application application = RuntimeEnvironment.getApplication();
        // as YXApplicationLike starts its modules: the context first, then this one
        new AppContextInitializer(application);
        CountingFeedback feedback = new CountingFeedback(application.getCacheDir().getAbsolutePath());
        // onCreate must install this feedback as NetworkAnalyser's static feedback, which
        // assertSame checks.
        new ObneMexApplication(application, "device-1", feedback).onCreate();
        assertSame(feedback, NetworkAnalyser.feedback);

        // An entry stamped with the current time makes img.example look just diagnosed, so
        // startDiagnose returns false for it.
        NetworkAnalyser.CacheEntry entry = new NetworkAnalyser.CacheEntry();
        entry.timestamp = System.currentTimeMillis();
        NetworkAnalyser.hostCache.put("img.example", entry);
        // diagnosed a moment ago: refused for 30 minutes
        assertFalse(NetworkAnalyser.startDiagnose("Image", "img.example", new DiagnoseRecord("u"), null));

        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports an active, connected wifi network; the receiver is then called
        // directly with the connectivity action rather than through a broadcast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new NetworkUtil.NetworkConnectionIntentReceiver().onReceive(application, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Exactly one upload for the single wifi event, and the stale flag set, which lets the
        // host be diagnosed again.
        assertEquals(1, feedback.uploads);
        assertTrue(NetworkAnalyser.hostCacheStale);
    }
}
