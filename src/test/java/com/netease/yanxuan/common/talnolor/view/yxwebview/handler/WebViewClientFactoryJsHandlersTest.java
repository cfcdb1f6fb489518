package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;


import app.webview.chrome.WebViewClientFactory;
import webview.jsbridge.handler.JsBridgeHandler;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

// The web view commands of this package that the app's popups and dialogs answer: sent as a page sends them
// (NEJsbridge2.invoke) to the bridge that WebViewClientFactory builds; the answer is the script the bridge runs.
@RunWith(RobolectricTestRunner.class)
public class WebViewClientFactoryJsHandlersTest {
    private FragmentActivity activity;
    private YXWebView webView;
    private JsBridgeHandler bridge;

    @Before
    public void openPage() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        webView = new YXWebView(activity);
        bridge = WebViewClientFactory.create(activity, webView, null, null, false);
        webView.loadUrl("https://m.shop.portal.example/pop.html");
    }

    @After
    public void closePage() {
        bridge.destroy();
    }

    private void send(int id, String method, String params) {
        PageCalls.send(bridge.jsBridge, id, method, params);
    }

    private JSONObject call(int id, String method, String params) throws Exception {
        return PageCalls.call(bridge.jsBridge, webView, id, method, params);
    }

    // the app's Toaster shows its text in its own view
    private String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(com.netease.libs.netoast.R.id.toast_text)).getText().toString();
    }

    private Intent nextScreen() {
        return shadowOf(activity).getNextStartedActivity();
    }






    // OpenWxMiniJsHandler
    @Test
    public void openWxMiniWithoutWeChatSaysItIsNotInstalled() {
        send(11, "openWxMini", "{\"type\":0,\"pathUrl\":\"pages/index\"}");
        assertEquals(activity.getString(R.string.wechat_uninstall), toastText());
    }

    // OpenWxBusinessViewJsHandler
    @Test
    public void openWxBusinessViewWithoutWeChatSaysItIsNotInstalled() {
        send(12, "nejOpenWxBusinessView", "{\"businessType\":\"requestMerchantTransfer\"}");
        assertEquals(activity.getString(R.string.wechat_uninstall), toastText());
    }

    // WriteClipboardJsHandler
    @Test
    public void writeClipboardCopiesThePagesText() {
        send(13, "nejWriteClipboard", "{\"message\":\"YX-2024\"}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YX-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // com.netease.talnolor...SendSmsJsHandler
    @Test
    public void sendSmsOpensTheMessageAppWithNumberAndText() {
        send(14, "nejSendSms", "{\"number\":\"10086\",\"content\":\"hello\"}");
        Intent sms = nextScreen();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    // com.netease.talnolor...ShareAppInstallJsHandler
    @Test
    public void shareAppInstallAnswersWhetherTheShareAppIsInstalled() throws Exception {
        assertFalse(call(15, "nejShareAppInstall", "{\"appName\":\"wechat\"}").getBoolean("isInstall"));
    }
}
