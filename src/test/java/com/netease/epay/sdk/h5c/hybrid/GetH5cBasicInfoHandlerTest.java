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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GetH5cBasicInfoHandlerTest {

    private static String ask(WebView webView) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"81\",\"command\":\"getH5cBasicInfo\",\"data\":{\"msg\":{}}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * The app opens an H5 business of the SDK through EpayHelper.
     */
    private static H5CWebViewActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier")
                .put("callingParam", new JSONObject().put("orderId", "A100"))
                .put("pageInitData", new JSONObject().put("amount", "12.50")).toString());
        return Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theContainerPageReadsWhatTheAppOpenedItWith() throws Exception {
        String answer = ask(open().webView);

        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('81',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"localCallingParam\":{\"orderId\":\"A100\"}"));
        assertTrue(answer, answer.contains("\"pageInitData\":{\"amount\":\"12.50\"}"));
    }

    @Test
    public void aPageOutsideTheContainerIsRefusedWithCode6() throws Exception {
        // The container page opens a plain web page of the SDK, which asks too.
        H5CWebViewActivity container = open();
        JsBridge bridge = (JsBridge) shadowOf(container.webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"82\",\"command\":\"openWebView\",\"data\":{\"msg\":{\"url\":\"https://pay.example/help\"}}}");
        ShadowLooper.idleMainLooper();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);

        String answer = ask(fragment.webView);

        assertTrue(answer, answer.contains("\"retCode\":\"6\""));
        assertTrue(answer, answer.contains("webView is not H5cWebView"));
    }
}
