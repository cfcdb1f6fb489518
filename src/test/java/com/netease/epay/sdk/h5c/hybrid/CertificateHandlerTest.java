package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The pay pages run in a plain Application, as the other bridge tests of the SDK do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CertificateHandlerTest {

    private static String ask(WebView webView, String id, String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"" + id + "\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * The app opens an H5 business of the SDK through EpayHelper.
     */
    private static WebView open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier")
                .put("callingParam", new JSONObject().put("orderId", "A100")).toString());
        return Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().webView;
    }

    @Test
    public void aFailedInstallIsAnsweredAndTheCallingParamsTellTheNextRead() throws Exception {
        WebView webView = open();

        // The device-certificate business is not among the SDK's controllers: the install fails.
        String answer = ask(webView, "91", "certificate", "{\"type\":\"install\"}");
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('91',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"installResult\":false"));

        String basicInfo = ask(webView, "92", "getH5cBasicInfo", "{}");
        assertTrue(basicInfo, basicInfo.contains("\"pay_hasCertificate\":false"));
    }

    @Test
    public void aSignatureWithNothingToSignIsRefusedWithCode3() throws Exception {
        String answer = ask(open(), "93", "certificate", "{\"type\":\"sign\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"3\""));
    }
}
