package com.netease.yanxuan.module.base.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.httptask.config.TriggerPointConfig;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivityTest;
import com.netease.yanxuan.module.subject.view.HelpButton;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;
import com.netease.yanxuan.module.subject.view.MenuButton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jsbridge2.JsBridgeManager;
import app.jsbridge.PageCalls;
import app.permission.StoragePermission;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;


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

    // ShareJsHandler's command share (CommandShareListener): the share screen of a page that shares with a command id
    // offers the command code; picking it gets the code from the server, copies it, and offers to paste it in WeChat
    @Test
    public void aCommandCodeShareCopiesTheServersCodeAndOffersToPasteIt() throws Exception {
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        WzpServer server = WzpServer.start();
        try {
            server.enqueue("/xhr/command/getCode.json", "{\"code\":\"200\",\"data\":{\"commandCode\":\"TEA-1234\"}}");
            send(16, "setShareParams", "{\"title\":\"Spring\",\"content\":\"Tea for less\",\"imageUrl\":\"https://img.example/s.jpg\","
                    + "\"shareUrl\":\"https://act.shop.portal.example/spring.html\",\"cmdId\":\"c-9\",\"cmdSource\":3}");
            send(17, "setShareToSNSCallback", null);
            FragmentShareActivity share = Robolectric.buildActivity(FragmentShareActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            Dialog panel = ShadowDialog.getLatestDialog();
            panel.findViewById(R.id.osv_commandcode).performClick();

            WzpServer.Request code = server.takeRequest("/xhr/command/getCode.json");
            assertEquals("c-9", code.params.getString("id"));
            assertEquals("3", code.params.getString("source"));
            ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
            Screens.await(() -> clipboard.hasPrimaryClip() && "TEA-1234".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()));
            assertTrue(panel.findViewById(R.id.group_txt_tip).isShown());
        } finally {
            server.close();
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    // ShareJsHandler's cover share (CoverShareHandler2): a page that gives its QR share with its pictures offers the
    // cover tool on the share screen; picked, the cover (its title, the pictures in a grid of 3, 6 or 9 as it has them,
    // and the QR code) is drawn and saved to the pictures
    @Test
    public void aQrcodeShareDrawsTheCoverWithThePagesPicturesAndSavesIt() throws Exception {
        shadowOf(page.getApplication()).grantPermissions(StoragePermission.PERMISSIONS);
        Robolectric.setupContentProvider(GoodsDetailActivityTest.Gallery.class, MediaStore.AUTHORITY);
        // the drawing runs on the background executor, and nothing of it runs on after the test
        Screens.startBackgroundWork();
        try (MockWebServer images = new MockWebServer()) {
            images.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
                }
            });
            for (int count : new int[]{3, 6, 9}) {
                List<String> pictures = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    pictures.add(images.url("/" + i + ".png").toString());
                }
                send(18, "setShareParams", "{\"title\":\"Spring\",\"content\":\"Tea for less\",\"imageUrl\":\"" + images.url("/s.png") + "\","
                        + "\"shareUrl\":\"https://act.shop.portal.example/spring.html\",\"qrcodeShare\":{\"title\":\"Spring teas " + count + "\","
                        + "\"content\":\"Picked this week\",\"qrcodeUrl\":\"https://act.shop.portal.example/spring.html\",\"imgUrls\":"
                        + JSON.toJSONString(pictures) + "}}");
                send(19, "setShareToSNSCallbackDirect", "{\"directShareUrlParams\":{\"title\":\"Spring\","
                        + "\"shareUrl\":\"https://act.shop.portal.example/spring.html\"}}");
                GoodsDetailActivityTest.Gallery.added = null;
                ActivityController<FragmentShareActivity> share = Robolectric.buildActivity(FragmentShareActivity.class,
                        shadowOf(page).getNextStartedActivity()).setup();
                ShadowLooper.idleMainLooper();
                Dialog panel = ShadowDialog.getLatestDialog();
                // the toast awaited below is this cover's, not the last one's (it comes 1.5 s after the save)
                ShadowToast.reset();
                panel.findViewById(R.id.osv_cover).performClick();
                // saved, the panel offers to share the cover
                Screens.await(() -> panel.findViewById(R.id.share_again_stub) == null);
                assertTrue(GoodsDetailActivityTest.Gallery.added.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("Spring teas " + count + "-"));
                Screens.await(() -> page.getString(R.string.share_cover_success).equals(Screens.toastText()));
                Screens.hideWindowToast();
                share.pause().stop().destroy();
            }
        } finally {
            Screens.stopBackgroundWork();
        }
    }

    // RightActionsHandler
    @Test
    public void setRightActionsShowsTheActionsTitleInTheBar() {
        send(3, "setRightActions", "{\"actions\":[{\"title\":\"Rules\",\"name\":\"rules\"}]}");
        assertTrue(shows("Rules"));
    }

    // RightTextHandler: the page's text on the bar's right; a tap on it tells the page
    @Test
    public void setRightTextShowsThePagesTextOnTheBarAndATapTellsThePage() {
        send(14, "setRightText", "{\"text\":\"My prizes\"}");
        View text = Screens.findText(page.getWindow().getDecorView(), "My prizes");
        assertTrue(text != null && text.isShown());
        page.findViewById(R.id.right_nav_text_fl).performClick();
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script, script.contains("onRightClick"));
    }

    // RightBtnParamsHandler: the page's help button on the bar opens the page's help url in a web screen
    @Test
    public void setRightBtnParamsPutsTheHelpButtonOnTheBarThatOpensTheHelpPage() {
        send(15, "setRightBtnParams", "{\"btnType\":\"help\",\"params\":{\"url\":\"https://act.shop.portal.example/help.html\"}}");
        HelpButton help = AppStart.find(page.getWindow().getDecorView(), HelpButton.class);
        assertTrue(help != null && help.isShown());
        help.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YXRefreshBrateRelActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.toUri(0), next.toUri(0).contains(Uri.encode("https://act.shop.portal.example/help.html")));

        // a menu button: its list of the page's entries pops up, and an entry opens its link
        send(16, "setRightBtnParams", "{\"buttons\":[{\"btnType\":\"poplist\",\"params\":{\"poplist\":["
                + "{\"name\":\"Rules\",\"action\":\"jump\",\"params\":{\"scheme\":\"https://act.shop.portal.example/rules.html\"}},"
                + "{\"name\":\"My prizes\",\"action\":\"jump\",\"params\":{\"scheme\":\"https://act.shop.portal.example/prizes.html\"}}]}}]}");
        MenuButton menu = AppStart.find(page.getWindow().getDecorView(), MenuButton.class);
        assertTrue(menu != null && menu.isShown());
        menu.performClick();
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.showsAllRows(entries, "");
        assertTrue(Screens.findText(entries, "Rules") != null && Screens.findText(entries, "My prizes") != null);
        entries.performItemClick(entries.getChildAt(1), 1, 1);
        next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.toUri(0), next.toUri(0).contains(Uri.encode("https://act.shop.portal.example/prizes.html")));
    }

    // SetUserInfoHandler: the page has the user fill in the personal info, and hears whether it was saved
    @Test
    public void setUserInfoOpensThePersonalInfoAndTellsThePageItsResult() {
        Screens.signIn();
        try {
            send(13, "setUserInfo", "{}");
            ShadowActivity.IntentForResult info = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(PersonalInfoActivity.class.getName(), info.intent.getComponent().getClassName());

            shadowOf(page).receiveResult(info.intent, Activity.RESULT_OK, null);
            String script = shadowOf(webView).getLastLoadedUrl();
            assertTrue(script, script.contains("onSetUserInfoResult(\"1\")"));
        } finally {
            Screens.signOut();
        }
    }

    // UserTouchTriggerHandler: the page's touch point (enter) asks the server for the reach popup of the page, as the
    // app's config names the page; the answer's popup page loads over the screen
    @Test
    @Config(shadows = PageCalls.Pages.class)
    public void setUserTouchTriggerLoadsTheServersReachPopupForThePage() throws Exception {
        TriggerPageVO spring = new TriggerPageVO();
        spring.setPage("/spring.html");
        spring.setAction(Arrays.asList("enter"));
        TriggerPointConfig reach = new TriggerPointConfig();
        reach.pages = Collections.singletonList(spring);
        GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(reach);
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        WzpServer server = WzpServer.start();
        try {
            server.enqueue("/xhr/reach/queryReachInfo",
                    "{\"code\":\"200\",\"data\":{\"enterPopWindow\":{\"type\":0,\"targetUrl\":\"https://act.example/reach.html\"}}}");
            send(12, "setUserTouchTrigger", "{\"action\":\"enter\",\"page\":\"https://act.shop.portal.example/spring.html\"}");
            WzpServer.Request asked = server.takeRequest("/xhr/reach/queryReachInfo");
            assertEquals("https://act.shop.portal.example/spring.html", asked.params.getString("page"));
            assertEquals("enter,leave", asked.params.getString("action"));
            Screens.await(() -> "https://act.example/reach.html".equals(shadowOf(PageCalls.lastWebView()).getLastLoadedUrl()));
        } finally {
            server.close();
            GlobalInfo.setHomePrivacyFlag(false);
            GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(new TriggerPointConfig());
            GlobalTriggerDialogDisplayer.INSTANCE.reset();
        }
    }

    // the page's native calls (yxNRPCMessage), here AddEventListenerHandler: the answer carries the context id
    // of the call's header, by which the page matches it to its call
    @Test
    public void aNativeCallsAnswerCarriesTheContextIdOfItsHeader() throws Exception {
        JSONObject answer = call(21, "yxNRPCMessage", "{\"handlerName\":\"_addEventListener\","
                + "\"data\":\"{\\\"event\\\":\\\"onKeyboardHeightChanged\\\"}\","
                + "\"_header\":\"{\\\"protocol\\\":\\\"message\\\",\\\"contextID\\\":42}\"}");
        assertEquals(42, answer.getJSONObject("_header").getInt("contextID"));
    }
}
