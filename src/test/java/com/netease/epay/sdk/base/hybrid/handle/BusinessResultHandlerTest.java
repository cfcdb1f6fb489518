package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Application;

import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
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
public class BusinessResultHandlerTest {

    private static void report(android.webkit.WebView webView, String type, String code) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"41\",\"command\":\"businessResult\",\"data\":{\"msg\":"
                + "{\"type\":\"" + type + "\",\"code\":\"" + code + "\",\"message\":\"done\"}}}");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theH5ContainersResultClosesItsPageAndReachesTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final ControllerResult[] result = new ControllerResult[1];
        ControllerRouter.route("h5c", app, new JSONObject().put("url", "https://pay.example/h5c"),
                new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult controllerResult) {
                        result[0] = controllerResult;
                    }
                });
        H5CWebViewActivity page = Robolectric.buildActivity(H5CWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        report(page.webView, "h5c", "000000");

        assertTrue(result[0].isSuccess);
        assertEquals("done", result[0].msg);
        assertTrue(page.isFinishing());
        String answer = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('41',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void aResultForNoRunningBusinessClosesTheSdksPages() {
        SdkExitKeeper.setExitCallback(null);
        WebViewActivity.launch(RuntimeEnvironment.getApplication(), "https://pay.example/result");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);

        report(fragment.webView, "pay", "E0001");

        assertTrue(page.isFinishing());
    }
}
