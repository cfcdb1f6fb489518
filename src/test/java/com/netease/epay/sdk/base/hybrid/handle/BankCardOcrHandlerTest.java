package com.netease.epay.sdk.base.hybrid.handle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.netease.epay.brick.ocrkit.bank.BankCardActivity;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.face.ui.BankCardResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BankCardOcrHandlerTest {

    @Test
    public void theScannedCardNumberIsAnsweredToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WebViewActivity.launch(app, "https://pay.example/addcard");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");

        bridge._callNative("{\"callbackId\":\"21\",\"command\":\"bankCardOcr\",\"data\":{\"msg\":{}}}");
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(page).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("onlyScan", false));

        // The result screen opens the camera scan; the scan answers a card number.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BankCardResultActivity confirm = Robolectric.buildActivity(BankCardResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BankCardActivity.class.getName(), scan.getComponent().getClassName());
        Intent scanned = new Intent().putExtra("extra_card_number", "6222 0212 3456 7890");
        shadowOf(confirm).receiveResult(scan, Activity.RESULT_OK, scanned);
        assertEquals("6222 0212 3456 7890", confirm.cardNumberEdit.getText().toString());

        confirm.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('21',"));
        assertTrue(answer, answer.contains("\"bankCardId\":\"6222021234567890\""));
        assertTrue(confirm.isFinishing());
    }
}
