/*
 * Opens the second floor through RoofActivity.start from a home screen and takes the object its
 * YXWebView registered as the script interface named NEJsbridge2. It drives that object as the
 * page script would: each test sends a command with an id, a method name and JSON params. It then
 * checks what the floor did, such as a button's visibility, the next activity started, whether the
 * floor is finishing, or the toast shown. page and pageBridge are set again before each test, so
 * no command carries over from one test to another.
 */
package com.netease.yanxuan.module.roof;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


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
        page = Screens.open(home -> RoofActivity.start(home, "https://act.shop.portal.example/index.html",
                "https://img.example/bg.jpg", "Second floor", "https://act.shop.portal.example/floor.html", 0));
        YXWebView webView = page.findViewById(R.id.webview_roof);
        // Robolectric's ShadowWebView returns the object added with addJavascriptInterface under
        // this name, and the cast expects that object to be a JsBridge.
        pageBridge = (JsBridge) shadowOf(webView).getJavascriptInterface("NEJsbridge2");
    }

    /**
     * Params may be null, as the share call below sends none.
     */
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

    // ShareJsHandler (RoofShareJsHandler's base): the page's share call opens the share screen
    @Test
    public void setShareToSnsCallbackOpensTheShareScreenWithThePagesParams() {
        // The share params are sent first, and only then the share call that opens the share
        // screen.
        send(4, "setShareParams", "{\"title\":\"Spring\",\"content\":\"Tea for less\",\"imageUrl\":\"https://img.example/s.jpg\","
                + "\"shareUrl\":\"https://act.shop.portal.example/floor.html\"}");
        send(5, "setShareToSNSCallback", null);
        assertEquals(FragmentShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // PayCompletedHandler on the second floor's bridge
    @Test
    public void payCompletedOpensThePayResultAndClosesTheFloor() {
        send(3, "payCompleted", "{\"orderId\":\"3021\",\"payResult\":1}");
        assertEquals(PayCompleteActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After starting the pay result, the floor also finishes itself.
        assertTrue(page.isFinishing());
    }

    // SecondFloorIconHandler: the page hides and shows the floor's home button
    @Test
    public void homeIconShowHidesAndShowsTheHomeButton() {
        View home = page.findViewById(R.id.ib_home);
        send(6, "nejSetSecondFloorHomeIconShow", "{\"show\":0}");
        assertEquals(View.GONE, home.getVisibility());
        // Show 0 makes the button GONE, not INVISIBLE, and show 1 brings it back.
        send(7, "nejSetSecondFloorHomeIconShow", "{\"show\":1}");
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    // SecondFloorShowHandler: a page that can't show the floor says so, and the floor tells the user
    @Test
    public void secondFloorShowZeroToastsTheLoadError() {
        // Only show 0 is sent here; the toast expected is the floor's roof_load_error text.
        send(8, "nejSetSecondFloorShow", "{\"show\":0}");
        assertEquals(page.getString(R.string.roof_load_error), Screens.toastText());
    }
}
