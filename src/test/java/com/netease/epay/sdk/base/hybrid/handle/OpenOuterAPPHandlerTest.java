package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OpenOuterAPPHandlerTest {
    private WebViewActivity page;
    private WebViewFragment fragment;
    private ShadowPackageManager packages;

    @Before
    public void openPage() {
        WebViewActivity.launch(RuntimeEnvironment.getApplication(), "https://pay.example/bank");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A browser takes the https links.
        handles(new ComponentName("com.browser", "com.browser.Main"), "https");
    }

    private void handles(ComponentName activity, String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    private String call(String msg) {
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"5\",\"command\":\"openOuterAPP\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(fragment.webView).getLastLoadedUrl();
    }

    private static final String BANK = "{\"packageName\":\"com.bank.app\",\"openURL\":\"bankapp://pay?id=1\","
            + "\"backupURL\":\"https://bank.example/download\"}";

    @Test
    public void anInstalledAppIsOpenedByItsOwnLink() {
        // The bank's app is installed and takes the links of its own scheme.
        handles(new ComponentName("com.bank.app", "com.bank.app.Pay"), "bankapp");

        String answer = call(BANK);

        assertEquals("bankapp://pay?id=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    @Test
    public void aMissingAppSendsTheUserToTheBackupPage() {
        String answer = call(BANK);

        assertEquals("https://bank.example/download", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }
}
