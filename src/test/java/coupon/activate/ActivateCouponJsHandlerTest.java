package coupon.activate;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.jsbridge.PageCalls;
import app.util.JsonUtil;
import app.webview.chrome.WebViewClientFactory;
import webview.jsbridge.handler.JsBridgeHandler;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page's "activateCoupon" through the bridge that the app's web views get from WebViewClientFactory.
@RunWith(RobolectricTestRunner.class)
public class ActivateCouponJsHandlerTest {

    private JsBridgeHandler bridge;
    private YXWebView webView;
    private WzpServer server;

    @After
    public void tearDown() {
        signOut();
        if (bridge != null) {
            bridge.destroy();
        }
        if (server != null) {
            server.close();
        }
    }

    /** A page of the app's web views with its bridge, whose coupon the signed-out user asks for: the login opens. */
    private LoginActivity askForACouponSignedOut() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        webView = new YXWebView(page);
        bridge = WebViewClientFactory.create(page, webView, null, null, false);
        webView.loadUrl("https://m.shop.portal.example/coupon.html");

        PageCalls.send(bridge.jsBridge, 1, "activateCoupon", "{\"couponCode\":\"C1\"}");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    // Once the user has signed in, the coupon's activation goes to the server and the page hears the result.
    @Test
    public void aSignedOutPagesCouponIsActivatedOnceTheUserHasSignedIn() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
        server.enqueue("/xhr/coupon/obtain.json", "{\"code\":\"200\",\"data\":{\"result\":1}}");
        LoginActivity login = askForACouponSignedOut();

        // A login flow's end (any of its ways in) hands the screen its result.
        LoginResultProcessUtils.onLoginSuccess(JsonUtil.parseObject("{\"cookie\":[\"S:1\"],\"token\":\"t\"}",
                LoginResultModel.class), -1, "someone@example.com");
        await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("onActivateCouponResult(1)"));
        assertTrue(login.isFinishing());
        assertEquals("C1", server.takeRequest("/xhr/coupon/obtain.json").params.getString("activationCode"));
    }

    // The user closes the login instead: the page hears that the coupon was not activated.
    @Test
    public void aSignedOutPagesCouponFailsWhenTheUserClosesTheLogin() {
        LoginActivity login = askForACouponSignedOut();

        login.findViewById(R.id.close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:(window.onActivateCouponResult && window.onActivateCouponResult(0))",
                shadowOf(webView).getLastLoadedUrl());
    }
}
