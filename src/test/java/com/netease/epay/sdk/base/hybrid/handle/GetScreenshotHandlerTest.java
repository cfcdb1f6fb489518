package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Application;

import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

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

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GetScreenshotHandlerTest {

    @Test
    public void aPageOpenedWithoutAScreenshotIsAnsweredWithNoImage() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.launch(app, "https://pay.example/feedback");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");

        bridge._callNative("{\"callbackId\":\"61\",\"command\":\"getScreenshot\",\"data\":{\"msg\":{}}}");
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('61',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertFalse(answer, answer.contains("imageBase64"));
    }
}
