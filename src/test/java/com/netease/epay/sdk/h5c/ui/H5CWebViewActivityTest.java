package com.netease.epay.sdk.h5c.ui;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;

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

/**
 * The H5 container's own bridge commands (H5CController registers them), each asked by the page
 * that the app opens through EpayHelper.
 */
// The pay pages run in a plain Application, as the other bridge tests of the SDK do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class H5CWebViewActivityTest {

    private static String ask(WebView webView, String id, String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"" + id + "\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('" + id + "',"));
        return answer;
    }

    private static H5CWebViewActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier")
                .put("callingParam", new JSONObject().put("orderId", "A100")).toString());
        return Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void certificateAFailedInstallIsAnsweredAndTheCallingParamsTellTheNextRead() throws Exception {
        WebView webView = open().webView;

        // The device-certificate business is not among the SDK's controllers: the install fails.
        String answer = ask(webView, "91", "certificate", "{\"type\":\"install\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"installResult\":false"));

        String basicInfo = ask(webView, "92", "getH5cBasicInfo", "{}");
        assertTrue(basicInfo, basicInfo.contains("\"pay_hasCertificate\":false"));
    }

    @Test
    public void certificateASignatureWithNothingToSignIsRefusedWithCode3() throws Exception {
        String answer = ask(open().webView, "93", "certificate", "{\"type\":\"sign\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"3\""));
    }

    @Test
    public void wxPayWithoutTheWeChatPayChannelIsAnsweredWithCode7() throws Exception {
        String answer = ask(open().webView, "95", "wxPay", "{\"tn\":\"T-1\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"7\""));
        assertTrue(answer, answer.contains("ControllerRouter:otherpay"));
    }

    @Test
    public void cphoneIsAnsweredAtOnceWhileTheCheckRunsApart() throws Exception {
        String answer = ask(open().webView, "96", "cphone", "{\"payMethod\":\"quickpay\",\"quickPayId\":\"Q1\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void getPerformanceInfoGivesTheContainerItsOfflinePackageHits() throws Exception {
        H5CWebViewActivity container = open();
        String answer = ask(container.webView, "61", "getPerformanceInfo", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"performance\""));
        assertTrue(answer, answer.contains("\"offlinePkgInfo\":{\"ofpHitCount\":0"));

        // A plain page of the SDK, opened from the container, gets its times without them.
        ask(container.webView, "62", "openWebView", "{\"url\":\"https://pay.example/help\"}");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        String plain = ask(fragment.webView, "63", "getPerformanceInfo", "{}");
        assertTrue(plain, plain.contains("\"retCode\":\"0\""));
        assertFalse(plain, plain.contains("offlinePkgInfo"));
    }
}
