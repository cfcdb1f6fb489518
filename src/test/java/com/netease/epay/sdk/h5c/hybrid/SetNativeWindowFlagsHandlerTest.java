package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.WindowManager;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SetNativeWindowFlagsHandlerTest {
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
        bridge._callNative("{\"callbackId\":\"95\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    private boolean secure() {
        return (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void onlyYForbidsScreenCaptureAndAnyOtherValueAllowsItAgain() {
        String answer = call("setNativeWindowFlags", "{\"forbidScreenCapture\":\"Y\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(secure());

        call("setNativeWindowFlags", "{}");
        assertTrue(secure());

        call("setNativeWindowFlags", "{\"forbidScreenCapture\":\"y\"}");
        assertFalse(secure());
    }

    @Test
    public void setWindowGivesALightStatusBarOnlyForLight() {
        String answer = call("setWindow", "{\"statusBarStyle\":\"light\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        View decor = page.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        call("setWindow", "{\"statusBarStyle\":\"dark\"}");
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
