/*
 * Signs a user in, builds a web view with the factory's bridge, and has the page call setUserInfo
 * with empty parameters; the handler is expected to start PersonalInfoActivity for a result. The
 * login flag is static, so signOut clears it after the test and later tests start signed out.
 */
package app.userpage.jsbridge;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import app.webview.chrome.WebViewClientFactory;
import webview.jsbridge.handler.JsBridgeHandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A web page's "setUserInfo" call, through the bridge that the app's web views get from WebViewClientFactory.
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoHandlerTest {

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    @Test
    public void aPageOpensTheUsersDetailsForAnAnswer() {
        ShadowChoreographer.setPaused(true);
        // Login is set before the activity and bridge are built, and undone in signOut because it
        // outlives this test.
        UserSession.setLogin(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        YXWebView webView = new YXWebView(activity);
        JsBridgeHandler bridge = WebViewClientFactory.create(activity, webView, null, null, false);
        webView.loadUrl("https://m.shop.portal.example/page.html");

        bridge.jsBridge.invoke(1, "setUserInfo", "{}");
        // Frames are paused, so the main looper's clock is moved on 100 ms to run what the handler
        // posted before the started screen is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // Takes the next screen started for a result, which carries both its intent and its
        // request code.
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PersonalInfoActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(2, details.requestCode);
        bridge.destroy();
    }
}
