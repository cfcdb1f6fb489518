package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UploadLogsHandlerTest {

    @Test
    public void thePagesLogsReachTheHostAppAsTheSdksMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("epaysdk.message"));
        WebViewActivity.launch(app, "https://pay.example/logs");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");

        bridge._callNative("{\"callbackId\":\"51\",\"command\":\"uploadLogs\",\"data\":{\"msg\":{\"log\":\"step 3 failed\"}}}");
        ShadowLooper.idleMainLooper();

        assertEquals(1, heard.size());
        assertEquals("uploadLogs", heard.get(0).getStringExtra("command"));
        assertEquals("step 3 failed", new JSONObject(heard.get(0).getStringExtra("msg")).getString("log"));
        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }
}
