package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.app.Application;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShowLoadingHandlerTest {
    private H5CWebViewActivity page;

    @Before
    public void open() throws Exception {
        // The app opens an H5 business of the SDK through EpayHelper.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier").toString());
        page = Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private String call(String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"91\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    private Object loading() {
        return page.getSupportFragmentManager().findFragmentByTag("netLoading");
    }

    @Test
    public void theLoadingThePageShowsStaysUntilThePageHidesIt() {
        String answer = call("showLoading", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(loading());

        answer = call("hideLoading", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(loading());
    }

    @Test
    public void aLoadingWithATimeoutGoesAwayByItself() {
        call("showLoading", "{\"timeout\":1000}");
        assertNotNull(loading());

        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertNull(loading());
    }
}
