package com.netease.epay.sdk.base.hybrid.molt;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.netease.epay.sdk.base.ui.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private WebView webView;
    private JsBridge bridge;

    @Before
    public void attach() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(page);
        page.setContentView(webView);
        new MoltHybrid().attach(webView);
        bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
    }

    private String call(String envelope) {
        bridge._callNative(envelope);
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void setClipboardPutsThePagesTextOnTheClipboardAndAnswersSuccess() {
        String answer = call("{\"callbackId\":\"7\",\"command\":\"setClipboard\",\"data\":{\"msg\":{\"data\":\"6222 0000\"}}}");

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222 0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('7',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void showToastShowsThePagesTitle() {
        String answer = call("{\"callbackId\":\"8\",\"command\":\"showToast\",\"data\":{\"msg\":{\"title\":\"已复制\"}}}");

        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void getDeviceInfoAnswersTheAppAndTheSdkVersion() {
        String answer = call("{\"callbackId\":\"10\",\"command\":\"getDeviceInfo\",\"data\":{\"msg\":{}}}");

        assertTrue(answer, answer.contains("\"appId\":\"" + RuntimeEnvironment.getApplication().getPackageName() + "\""));
        assertTrue(answer, answer.contains("\"sdkVersion\":\"6.6.0\""));
    }

    @Test
    public void anUnknownCommandIsAnsweredNotSupported() {
        String answer = call("{\"callbackId\":\"9\",\"command\":\"formatDisk\",\"data\":{}}");

        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('9',"));
        assertTrue(answer, answer.contains("\"retCode\":\"1\""));
    }

    @Test
    public void openWebViewOpensThePagesUrlInTheSdksWebScreen() {
        String answer = call("{\"callbackId\":\"11\",\"command\":\"openWebView\",\"data\":{\"msg\":{\"url\":\"https://pay.example/help\"}}}");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://pay.example/help", started.getStringExtra("url"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void openWebViewWithoutAUrlOpensNothingAndAnswersAnError() {
        String answer = call("{\"callbackId\":\"12\",\"command\":\"openWebView\",\"data\":{\"msg\":{}}}");

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(answer, answer.contains("\"retCode\":\"3\""));
    }
}
