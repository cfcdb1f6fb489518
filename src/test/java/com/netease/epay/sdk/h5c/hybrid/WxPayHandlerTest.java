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
public class WxPayHandlerTest {

    @Test
    public void withoutTheWeChatPayChannelThePageIsAnsweredWithCode7() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier").toString());
        WebView webView = Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().webView;

        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"95\",\"command\":\"wxPay\",\"data\":{\"msg\":{\"tn\":\"T-1\"}}}");
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('95',"));
        assertTrue(answer, answer.contains("\"retCode\":\"7\""));
        assertTrue(answer, answer.contains("ControllerRouter:otherpay"));
    }
}
