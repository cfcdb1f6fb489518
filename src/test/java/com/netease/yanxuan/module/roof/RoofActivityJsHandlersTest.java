package com.netease.yanxuan.module.roof;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.jsbridge.JsBridge;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The home's second floor (talnolor://secondfloor, RoofActivity.start as the home pulls it down): commands its web
// page sends through the page's bridge object (NEJsbridge2).
@RunWith(RobolectricTestRunner.class)
public class RoofActivityJsHandlersTest {
    private RoofActivity page;
    private JsBridge pageBridge;

    @Before
    public void openSecondFloor() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RoofActivity.start(home, "https://act.shop.portal.example/index.html", "https://img.example/bg.jpg", "Second floor",
                "https://act.shop.portal.example/floor.html", 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        page = Robolectric.buildActivity(RoofActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YXWebView webView = page.findViewById(R.id.webview_roof);
        pageBridge = (JsBridge) shadowOf(webView).getJavascriptInterface("NEJsbridge2");
    }

    private void send(int id, String method, String params) {
        PageCalls.send(pageBridge, id, method, params);
    }

    // RoofShareJsHandler
    @Test
    public void setShareParamsShowsTheShareButtonAndHidingItHidesIt() {
        View share = page.findViewById(R.id.ib_share);
        send(1, "setShareParams", "{\"title\":\"Spring\",\"content\":\"Tea for less\",\"imageUrl\":\"https://img.example/s.jpg\","
                + "\"shareUrl\":\"https://act.shop.portal.example/floor.html\"}");
        assertEquals(View.VISIBLE, share.getVisibility());
        send(2, "setHideShareToSNSCallbackButton", "{}");
        assertEquals(View.GONE, share.getVisibility());
    }

    // PayCompletedHandler on the second floor's bridge
    @Test
    public void payCompletedOpensThePayResultAndClosesTheFloor() {
        send(3, "payCompleted", "{\"orderId\":\"3021\",\"payResult\":1}");
        assertEquals(PayCompleteActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
