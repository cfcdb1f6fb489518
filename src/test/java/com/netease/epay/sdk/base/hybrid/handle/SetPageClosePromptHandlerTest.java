package com.netease.epay.sdk.base.hybrid.handle;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SetPageClosePromptHandlerTest {

    @Test
    public void aPageThatAsksForAClosePromptClosesOnlyWhenTheUserConfirms() {
        WebViewActivity.launch(RuntimeEnvironment.getApplication(), "https://pay.example/bind");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager()
                .findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");

        bridge._callNative("{\"callbackId\":\"3\",\"command\":\"setPageClosePrompt\","
                + "\"data\":{\"msg\":{\"status\":1,\"title\":\"放弃绑卡？\"}}}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('3',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));

        page.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃绑卡？", shadowOf(prompt).getMessage().toString());
        assertFalse(page.isFinishing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
