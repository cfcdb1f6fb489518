package com.netease.yanxuan.module.base.webview;

import android.view.View;

import com.netease.yanxuan.Screens;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import jsbridge2.JsBridgeManager;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's web screen (talnolor://yxwebview) as its callers start it, and the commands its page sends to the
// screen's own bridge: the answer is the script the bridge runs in the page, or what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class YXRefreshBrateRelActivityJsHandlersTest {
    private YXRefreshBrateRelActivity page;
    private JsBridgeManager bridge;
    private YXWebView webView;

    @Before
    public void openScreen() {
        page = Screens.open(host -> YXRefreshBrateRelActivity.startForResult(host,
                "https://act.shop.portal.example/spring.html", 7, false, Collections.singletonMap("coupon", "C-100")));
        bridge = page.getWebViewHolder().mJsApiHandler;
        webView = bridge.webView;
    }

    private void send(int id, String method, String params) {
        PageCalls.send(bridge.sender, id, method, params);
    }

    private JSONObject call(int id, String method, String params) throws Exception {
        return PageCalls.call(bridge.sender, webView, id, method, params);
    }

    private boolean shows(String text) {
        return Screens.findText(page.getWindow().getDecorView(), text) != null;
    }

    // AppInfoHandler
    @Test
    public void appInfoAnswersThatTheScreenHasItsBarAboveThePage() throws Exception {
        JSONObject env = call(1, "appInfo", "{}").getJSONObject("env");
        assertEquals(0, env.getInt("fullScreen"));
        assertTrue(env.toString(), env.getInt("windowHeight") < env.getInt("screenHeight"));
    }

    // SetOtherParamsJsHandler
    @Test
    public void setOtherParamsPutsThePagesTitleInTheBar() {
        send(2, "setOtherParams", "{\"subjectTitle\":\"Spring sale\",\"topicId\":9}");
        assertTrue(shows("Spring sale"));
    }


    // StatusBarStyleJsHandler
    @Test
    public void setStatusBarStyleTurnsTheStatusBarIconsDarkOrLight() {
        View decor = page.getWindow().getDecorView();
        send(4, "setStatusBarStyle", "{\"style\":\"light\"}");
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        send(5, "setStatusBarStyle", "{\"style\":\"dark\"}");
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // CloseH5LoadingJsHandler
    @Test
    public void closeH5LoadingHidesTheScreensLoadingView() {
        View loading = page.getWebViewHolder().mLoadingView;
        loading.setVisibility(View.VISIBLE);
        send(6, "closeH5Loading", "{}");
        // the screen hides it a moment later
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, loading.getVisibility());
    }

    // GetDataJsHandler
    @Test
    public void getDataHandsThePageTheValueItsCallerGave() {
        send(7, "getData", "{\"name\":\"coupon\",\"id\":\"cb-1\"}");
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script, script.contains("cb-1") && script.contains("C-100"));
    }



    // SearchBarHandler
    @Test
    public void setSearchBarShowsThePagesFirstSearchTipInTheBar() {
        send(10, "setSearchBar", "{\"actId\":3,\"searchTips\":[{\"keyword\":\"green tea\"}]}");
        assertTrue(shows("green tea"));
    }

    // BrateRelViewHolder.ShareJsApiHandler
    @Test
    public void setShareParamsShowsTheShareButton() {
        assertFalse(page.navigationBar.rightView.isShown());
        send(11, "setShareParams", "{\"title\":\"Spring\",\"content\":\"Tea for less\",\"imageUrl\":\"https://img.example/s.jpg\","
                + "\"shareUrl\":\"https://act.shop.portal.example/spring.html\"}");
        assertTrue(page.navigationBar.rightView.isShown());
    }

    // RightActionsHandler
    @Test
    public void setRightActionsShowsTheActionsTitleInTheBar() {
        send(3, "setRightActions", "{\"actions\":[{\"title\":\"Rules\",\"name\":\"rules\"}]}");
        assertTrue(shows("Rules"));
    }
}
