package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The pay pages run in a plain Application, as the other bridge tests of the SDK do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GetPerformanceInfoHandlerTest {

    private static String ask(WebView webView, String id, String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"" + id + "\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static H5CWebViewActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier").toString());
        return Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theContainerPageGetsItsTimesAndItsOfflinePackageHits() throws Exception {
        String answer = ask(open().webView, "61", "getPerformanceInfo", "{}");

        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('61',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"performance\""));
        assertTrue(answer, answer.contains("\"offlinePkgInfo\":{\"ofpHitCount\":0"));
    }

    @Test
    public void aPlainPageGetsNoOfflinePackageHits() throws Exception {
        H5CWebViewActivity container = open();
        ask(container.webView, "62", "openWebView", "{\"url\":\"https://pay.example/help\"}");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);

        String answer = ask(fragment.webView, "63", "getPerformanceInfo", "{}");

        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertFalse(answer, answer.contains("offlinePkgInfo"));
    }
}
