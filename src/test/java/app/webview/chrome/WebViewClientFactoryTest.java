/*
 * Drives each bridge command the way a page would and checks its effect: the answer the page gets
 * back, a screen started, a system service changed, an event posted on the app's bus, or a request
 * sent to a loopback server. openPage builds a fresh activity, web view and bridge before every
 * test and registers the test on the event bus. closePage undoes the static state the commands
 * touch (local storage, bus registration, session, login, cookies, privacy flag), so tests don't
 * leak into each other. send fires a command without reading an answer, call returns the JSON
 * answer, and lastPageCall reads the javascript: URL the bridge loaded to call a page function
 * back.
 */
package app.webview.chrome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.epay.sdk.creditpay.CreditPayActivity;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.eventbus.FaceRecognitionEvent;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.talnolor.eventbus.RefreshCouponButtonEvent;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebDialogFragment;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.view.datapickview.DataPickTabView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.netease.yanxuan.module.messages.activity.MessageCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import activitydialog.WebContentDialog;
import activitydialog.display.ActivityDialogDisplayer;
import app.feature.userpage.FaceRecognitionManager;
import app.http.request.ApiConfig;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;
import app.jsbridge.PageCalls;
import app.account.UserSession;
import e.i.r.h.d.calendar.CalendarEventHelper;
import app.prefs.accessors.UserSession2;
import ht.org.greenrobot.eventbus2.Subscribe;
import router.SchemeRouter;
import webview.jsbridge.handler.JsBridgeHandler;
import yxs.core.Tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The web pages' bridge commands (the app/jsbridge/handler set), sent as a page sends them
// (NEJsbridge2.invoke) to the bridge that the app's web views get from WebViewClientFactory; the
// answer is the script the bridge runs in the page. The app runs as the manifest starts it.
@RunWith(RobolectricTestRunner.class)
public class WebViewClientFactoryTest {

    /**
     * The cookie test reads cookies for this same URL, so the loaded page and that lookup must
     * match.
     */
    private static final String PAGE = "https://m.shop.portal.example/page.html";

    private Application app;
    private FragmentActivity activity;
    private YXWebView webView;
    private JsBridgeHandler bridge;
    private final List<Object> events = new ArrayList<>();
    /**
     * Null unless a test calls startWzpServer, which is what closePage checks before closing it
     * and resetting the privacy flag.
     */
    private WzpServer server;

    @Before
    public void openPage() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        webView = new YXWebView(activity);
        // The page is loaded only after the factory has wired the bridge to the web view.
        bridge = WebViewClientFactory.create(activity, webView, null, null, false);
        webView.loadUrl(PAGE);
        // Lets the onEvent methods receive bus posts; closePage unregisters it so an earlier
        // test's instance stops collecting.
        EventBusManager.getDefault().register(this);
    }

    @After
    public void closePage() {
        // The privacy flag is reset only here because startWzpServer is what set it; the openQuhua
        // test resets its own flag in its finally block.
        if (server != null) {
            server.close();
            GlobalInfo.setHomePrivacyFlag(false);
        }
        // Clears the page's local storage through the bridge itself, so it has to run before
        // bridge.destroy(); without it, items from one test would show up in the next.
        send(99, "LocalStorage.clear", "{}");
        EventBusManager.getDefault().unregister(this);
        bridge.destroy();
        // Session, login and cookies are static, so each test starts signed out with no cookies.
        UserSession2.clearSession();
        UserSession.setLogin(false);
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Subscribe
    public void onEvent(RefreshCouponButtonEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(NewGiftObtainedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(PremiumMemberEnrollSucceedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(PopUpdateEvent event) {
        // Recorded as text of tab type and message; for example, tab ShoppingCart with message 5
        // becomes "ShoppingCart 5".
        events.add(event.getTabType() + " " + event.getPopoMsg());
    }

    // a loopback WZP server in the app's server's place; the user has taken the privacy policy (before that the app
    // sends no request)
    private WzpServer startWzpServer() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        // Assigns the field as well, so closePage closes this server.
        return server = WzpServer.start();
    }

    private void send(int id, String method, String params) {
        // Fire and forget: the answer is not read, and the effect is checked afterwards.
        PageCalls.send(bridge.jsBridge, id, method, params);
    }

    private JSONObject call(int id, String method, String params) throws Exception {
        // Unlike send, this also passes the web view and returns the command's answer as JSON.
        return PageCalls.call(bridge.jsBridge, webView, id, method, params);
    }

    private JSONObject call(int id, String method) throws Exception {
        // The form without parameters sends "{}".
        return call(id, method, "{}");
    }

    // the page function that the app called back, as the javascript: url it loaded
    private String lastPageCall() {
        // Robolectric's shadow keeps the last URL passed to loadUrl; the bridge calls page
        // functions by loading javascript: URLs, so this is the latest callback.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a Wi-Fi NetworkInfo, connected or disconnected, and installs it on the shadow
        // connectivity manager for TYPE_WIFI, which is what getNetworkType reads.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    // NetworkTypeHandler
    @Test
    public void getNetworkTypeAnswersOneOnWifiAndTwoOtherwise() throws Exception {
        setWifi(true);
        assertEquals("1", call(7, "getNetworkType").getString("type"));
        setWifi(false);
        assertEquals("2", call(8, "getNetworkType").getString("type"));
    }

    // ReadClipboardJsHandler
    @Test
    public void readClipboardAnswersTheCopiedTextAndEmptyWithoutAClip() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "YX-8848"));
        // With a clip, the answer is its text.
        assertEquals("YX-8848", call(3, "nejReadClipboard").getString("result"));
        clipboard.clearPrimaryClip();
        // With no clip, the "result" key is still present and empty, since getString would throw
        // if it were missing.
        assertEquals("", call(4, "nejReadClipboard").getString("result"));
    }

    // PushStatusHandler
    @Test
    public void pushStatusFollowsTheSystemNotificationSwitch() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(true);
        // The status is an int, 1 or 0, following the shadow's notification switch.
        assertEquals(1, call(5, "nejGetPushStatus").getInt("status"));
        shadowOf(nm).setNotificationsEnabled(false);
        assertEquals(0, call(6, "nejGetPushStatus").getInt("status"));
    }

    // ShowLoginHandler
    @Test
    public void showLoginWhileSignedOutOpensTheLoginScreenAndTellsThePageWhenItFails() {
        // The parameters here are a plain string, not JSON; the handler echoes it back as the
        // second argument of onLoginResult.
        send(9, "showLogin", "back-to-cart");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Posting a failed result through the dispatcher stands in for the login screen failing;
        // the idle call then runs the callback it posted, which answers "3".
        LoginResultListenerDispatcher.getInstance().postLoginResult(false);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:(window.onLoginResult && window.onLoginResult(\"3\",\"back-to-cart\"))", lastPageCall());
    }

    // ValidPayMethodHandler
    @Test
    public void getValidPayMethodTellsThePageTheMethodsWithoutWeChat() {
        // No parameters; the answer is a string holding the list "[1,3]".
        send(10, "getValidPayMethod", null);
        assertEquals("javascript:(window.onGetValidPayMethod && window.onGetValidPayMethod(\"[1,3]\"))", lastPageCall());
    }

    // StartPayHandler
    @Test
    public void startPayWithAnUnknownMethodTellsThePageThePayFailed() {
        // Pay method 9 is unknown, so the page hears failure (2) at once and no pay screen starts.
        send(11, "startPay", "{\"ewOrderId\":\"E100\",\"platformId\":\"P1\",\"payMethod\":9}");
        assertEquals("javascript:(window.onPayResult && window.onPayResult(2))", lastPageCall());
    }

    // PlayVideoJsHandler
    @Test
    public void playVideoXOpensTheFullScreenPlayerAtThePagesStart() {
        // Each field of the page's JSON lands in an extra of the player's intent; startTime 15
        // becomes an int extra.
        send(12, "playVideoX", "{\"title\":\"Tea\",\"videoUrl\":\"https://v.example/t.mp4\",\"isFullScreen\":true,\"startTime\":15}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://v.example/t.mp4", next.getStringExtra("videoUrl"));
        assertEquals("Tea", next.getStringExtra("title"));
        assertTrue(next.getBooleanExtra("isFullScreen", false));
        assertEquals(15, next.getIntExtra("startTime", 0));
    }

    // UpdateCookieJsHandler
    @Test
    public void updateCookieGivesThePageTheSessionCookies() {
        // The cookie is put in the session before updateCookie, which copies it into the WebView
        // cookie store for the page's URL.
        UserSession2.saveCookies(Collections.singletonMap("NTES_SESS", "s-42"));
        send(13, "updateCookie", null);
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        // The first argument shows the cookie string if the check fails.
        assertTrue(cookies, cookies != null && cookies.contains("NTES_SESS=s-42"));
    }

    // WebviewSidHandler
    @Test
    public void getWebviewSidAnswersTheSignedIdOfThisWebView() throws Exception {
        String sid = call(14, "nejGetWebviewSid").getString("sid");
        // Decrypted with the same CryptoUtil instance: the plain text starts with the digest of
        // this web view's hashCode as a string, followed by "@"; the rest is not checked.
        String plain = CryptoUtil.getInstance().decrypt(sid);
        assertTrue(plain, plain.startsWith(CryptoUtil.getInstance().digest(webView.hashCode() + "") + "@"));
    }

    // OpenPushSettingJsHandler
    @Test
    public void openPushSettingOpensTheSettingsScreen() {
        // Signed in first; closePage signs out again.
        UserSession.setLogin(true);
        send(15, "nejOpenPushSetting", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.netease.yanxuan.module.setting.activity.SettingActivity", next.getComponent().getClassName());
    }

    // PostNotificationJsHandler
    @Test
    public void postNotificationHandsTheGiftCardResultToTheCaller() {
        // The handler sets the activity's result to RESULT_OK with the page's string as the
        // gift_card_send_result extra.
        send(16, "nejPostNotification", "sent");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("sent", shadowOf(activity).getResultIntent().getStringExtra("gift_card_send_result"));
    }

    // ObtainFreshmanCouponsJsHandler, ObtainFreshmanGiftsJsHandler, PremiumEnrollSucceedJsHandler
    @Test
    public void theFreshmanAndPremiumCommandsTellTheAppScreens() {
        send(17, "nejObtainedFreshmanCoupons", null);
        // Each event is read right after its send with no idle call, so each command's post
        // reaches the list before the next send, and the indexes 0, 1 and 2 follow the send order.
        assertTrue(events.get(0) instanceof RefreshCouponButtonEvent);
        send(18, "nejObtainedFreshmanGifts", null);
        assertTrue(events.get(1) instanceof NewGiftObtainedEvent);
        send(19, "onPremiumMemberEnrollSucceed", null);
        assertTrue(events.get(2) instanceof PremiumMemberEnrollSucceedEvent);
    }

    // StartFaceRecognitionHandler
    @Test
    public void startFaceRecognitionHandsTheRecognitionResultToThePage() {
        send(20, "nejStartFaceRecognition", "{\"token\":\"t-1\"}");
        // Stands in for the recognition screen's result: result 1 is handed to the page as
        // suggestedResult 1 once the main looper runs the callback.
        FaceRecognitionResultEvent result = new FaceRecognitionResultEvent();
        result.result = 1;
        EventBusManager.getDefault().post(result);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:(window.nejFaceRecognitionResult && window.nejFaceRecognitionResult({\"suggestedResult\":1}))", lastPageCall());
    }

    // FaceRecognitionManager (started with the app's splash): with no main page to host the scan, the page hears
    // that it failed
    @Test
    public void withoutTheMainPageTheFaceRecognitionTellsThePageItFailed() {
        // Creates the manager so it is listening, as it would be after the splash.
        FaceRecognitionManager.getInstance();
        send(21, "nejStartFaceRecognition", "{\"token\":\"t-1\"}");
        // A signed-request event with an empty platform object; with no main page, the answer is
        // suggestedResult 2.
        FaceRecognitionEvent signed = new FaceRecognitionEvent();
        signed.faceRecognitionPlatformVO = new FaceRecognitionPlatformVO();
        EventBusManager.getDefault().post(signed);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:(window.nejFaceRecognitionResult && window.nejFaceRecognitionResult({\"suggestedResult\":2}))", lastPageCall());
    }

    // SearchCalendarReminderJsHandler, CalendarReminderHandler
    @Test
    public void calendarReminderCommandsAnswerFailureWithoutTheCalendarPermission() throws Exception {
        // The end is 3,600,000 ms (one hour) after the start. No calendar permission is granted in
        // this test, so both commands answer success false.
        String event = "{\"title\":\"Sale\",\"startDate\":1700000000000,\"endDate\":1700003600000}";
        assertFalse(call(21, "nejSearchCalendarReminderEvent", event).getBoolean("success"));
        assertFalse(call(22, "nejAddCalendarReminderEvent", event).getBoolean("success"));
    }

    // SetCalendarReminderJsHandler
    @Test
    public void setCalendarReminderAddsEachEventToTheAppCalendarAndAnswersEachResult() throws Exception {
        // Both permissions are granted so the handler reaches the calendar provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // the app's own calendar, as an earlier reminder created it
        BaseCursor calendars = new BaseCursor() {
            // Starts before the single row: the first moveToNext makes it 0 and answers true, and
            // every later call answers false.
            private int row = -1;

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean moveToNext() {
                return ++row == 0;
            }

            @Override
            public int getColumnIndex(String column) {
                // _ID maps to column 0 and any other column to 1.
                return CalendarContract.Calendars._ID.equals(column) ? 0 : 1;
            }

            @Override
            public String getString(int column) {
                // Every string column holds the app's calendar name, so the lookup for the app's
                // own calendar matches.
                return CalendarEventHelper.calendarDisplayName;
            }

            @Override
            public int getInt(int column) {
                // Every int column is 3, so the calendar id the handler reads is 3, which is
                // checked on the inserted event.
                return 3;
            }

            @Override
            public void close() {
            }
        };
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Queries on the calendars URI get this cursor.
        resolver.setCursor(Uri.parse(CalendarEventHelper.calendarsUri), calendars);
        // Two events: the second has an empty title and no dates. The answer array keeps input
        // order, true for the added one and false for the other.
        JSONObject result = call(23, "nejSetCalendarReminderEvent",
                "[{\"title\":\"Sale\",\"startDate\":1700000000000,\"endDate\":1700003600000},{\"title\":\"\"}]");
        assertEquals("[true,false]", result.getJSONArray("success").toString());
        // Only the first insert is checked: the title and the calendar id 3 read from the cursor.
        ContentValues added = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Sale", added.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3, (int) added.getAsInteger(CalendarContract.Events.CALENDAR_ID));
    }

    // NewJsBridgeMarkHandler
    @Test
    public void markNewJsBridgeKeepsTheAppFromInjectingItsOldBridgeOnce() {
        send(24, "markNewJsBridge", null);
        // May be null if nothing was evaluated yet; assertEquals handles that.
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        // The first inject after the mark evaluates nothing, so the last evaluated script is
        // unchanged.
        bridge.jsBridge.injectBridge(activity);
        assertEquals(before, shadowOf(webView).getLastEvaluatedJavascript());
        // The mark holds for one inject only; this second one injects again.
        bridge.jsBridge.injectBridge(activity);
        // the next page load gets the page side of the bridge (assets/jsbridge/jsbridge.js): its answers' receiver
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.jsonRPC = {"));
    }

    // StartPickerJsHandler
    @Test
    public void startPickerShowsThePagesChoicesAndAnswersThePickedOnes() {
        // Doubly escaped: the Java literal \\\" yields \" in the parameters, so the handler gets
        // "data" as a string that holds JSON with one tab and one cell, Zhejiang/33.
        String data = "{\\\"tabs\\\":[\\\"province\\\"],\\\"cells\\\":[{\\\"name\\\":\\\"Zhejiang\\\",\\\"val\\\":\\\"33\\\"}]}";
        send(25, "startPicker", "{\"data\":\"" + data + "\"}");
        // The picker is a PopupWindow, taken from the shadow application.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        picker.getContentView().findViewById(R.id.btn_confirm_data_manage).performClick();
        assertFalse(picker.isShowing());
        // Confirm closes the popup and calls onPickerResult; only the start of the call is
        // checked.
        assertTrue(lastPageCall(), lastPageCall().startsWith("javascript:(window.onPickerResult && window.onPickerResult({\"result\":["));
    }

    @Test
    public void startPickerListsTheDistrictsOfTheChosenCity() {
        // Three nested levels: province, city and district, each a "cells" list inside its parent.
        String data = "{\\\"tabs\\\":[\\\"province\\\",\\\"city\\\",\\\"district\\\"],\\\"cells\\\":[{\\\"name\\\":\\\"Zhejiang\\\",\\\"val\\\":\\\"33\\\",\\\"cells\\\":"
                + "[{\\\"name\\\":\\\"Hangzhou\\\",\\\"val\\\":\\\"3301\\\",\\\"cells\\\":[{\\\"name\\\":\\\"Xihu\\\",\\\"val\\\":\\\"330106\\\"}]}]}]}";
        send(28, "startPicker", "{\"data\":\"" + data + "\"}");
        // The recycler that lists the current tab's choices.
        View rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_data_manage);
        Screens.awaitText(rows, "Zhejiang");
        Screens.findText(rows, "Zhejiang").performClick();
        // the tabs move on to the city in half a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.awaitText(rows, "Hangzhou");
        Screens.findText(rows, "Hangzhou").performClick();
        Screens.awaitText(rows, "Xihu");
    }

    @Test
    public void startPickerTakesNoConfirmOnceAnEarlierLevelIsPickedAgain() {
        // Two levels: one province with one city.
        String data = "{\\\"tabs\\\":[\\\"province\\\",\\\"city\\\"],\\\"cells\\\":[{\\\"name\\\":\\\"Anhui\\\",\\\"val\\\":\\\"34\\\",\\\"cells\\\":"
                + "[{\\\"name\\\":\\\"Hefei\\\",\\\"val\\\":\\\"3401\\\"}]}]}";
        send(31, "startPicker", "{\"data\":\"" + data + "\"}");
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        View rows = content.findViewById(R.id.rv_data_manage);
        Screens.awaitText(rows, "Anhui");
        Screens.findText(rows, "Anhui").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.awaitText(rows, "Hefei");
        Screens.findText(rows, "Hefei").performClick();
        View confirm = content.findViewById(R.id.btn_confirm_data_manage);
        // Both levels are picked, so confirm is on.
        assertTrue(confirm.isEnabled());
        // back on the province tab (its indicator's move ended: this test's frames are paused), a new pick
        // clears the city, so the pick is not complete
        DataPickTabView tabs = content.findViewById(R.id.tab_view_data_manage);
        // Frames are paused, so the indicator animation is ended by hand before its tab is
        // clicked.
        tabs.positionAnimator.end();
        Screens.findText(tabs, "Anhui").performClick();
        // Re-picking the province clears the city; confirm turns off because the pick is no longer
        // complete.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.awaitText(rows, "Anhui");
        Screens.findText(rows, "Anhui").performClick();
        assertFalse(confirm.isEnabled());
    }

    // StatisticRecordEventJsHandler
    @Test
    public void statisticRecordEventKeepsThePagesEventForUpload() {
        send(26, "YXStatisticRecordEvent", "{\"event_name\":\"click_web_banner\",\"page_name\":\"web\"}");
        Tracker tracker = Tracker.getInstance();
        // The tracker stores events on its own data thread; idling that looper's shadow runs the
        // queued store before the cache is read.
        shadowOf(tracker.dataThread.getLooper()).idle();
        boolean kept = false;
        // Any cached event with this name passes, so other events already in the cache don't
        // matter.
        for (YXSEvent event : tracker.eventCache.persistedEvents.values()) {
            kept |= "click_web_banner".equals(event.getEventName());
        }
        assertTrue(kept);
    }

    // ExitWebViewHandler, as the web content dialog registers it over the factory's bridge
    @Test
    public void exitWebViewClosesTheWebContentDialog() {
        // The dialog has its own bridge in jsController, and exitWebView is sent through it rather
        // than through the test's bridge.
        WebContentDialog dialog = new WebContentDialog(activity, PAGE);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.jsController.jsBridge.invoke(27, "exitWebView", null);
        // Dismissal runs on the main looper, so the clock is moved on 100 ms before the check.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    private Intent nextScreen() {
        // Each call takes one started intent from the shadow's queue, so two calls give two
        // different screens.
        return shadowOf(activity).getNextStartedActivity();
    }

    // LocalStorageJsHandler
    @Test
    public void localStorageKeepsThePagesItemsUntilRemoved() throws Exception {
        // Set, read back "3", list the keys, remove, read again.
        send(1, "LocalStorage.setItem", "{\"key\":\"visited\",\"value\":\"3\"}");
        assertEquals("3", call(2, "LocalStorage.getItem", "{\"key\":\"visited\"}").getString("value"));
        // "visited" is the only key because closePage clears storage after every test.
        assertEquals("[\"visited\"]", call(3, "LocalStorage.keySet", "{}").getJSONArray("keys").toString());
        send(4, "LocalStorage.removeItem", "{\"key\":\"visited\"}");
        // After removal, value is null or missing, and isNull is true either way.
        assertTrue(call(5, "LocalStorage.getItem", "{\"key\":\"visited\"}").isNull("value"));
    }

    // DisableDoubleClickZoomJsHandler
    @Test
    public void disableDoubleClickZoomTurnsThePagesZoomOffAndOn() {
        send(6, "nejDisableDoubleClickZoom", "{\"disable\":true}");
        // disable true turns zoom support off; false turns it back on.
        assertFalse(webView.getSettings().supportZoom());
        send(7, "nejDisableDoubleClickZoom", "{\"disable\":false}");
        assertTrue(webView.getSettings().supportZoom());
    }

    // GetCacheFontsJsHandler
    @Test
    public void getCacheFontsAnswersNoneOfTheAskedUrlsWithNothingCached() throws Exception {
        JSONObject result = call(8, "nejGetCacheFonts", "{\"urls\":[\"https://font.example/a.ttf\"]}");
        // With nothing cached, the answer array is empty.
        assertEquals(0, result.getJSONArray("cachedUrls").length());
    }

    // ImagePickJsHandler
    @Test
    public void imagePickOpensTheImagePickerOnceStorageMayBeRead() {
        // Both the storage and the media permissions are granted, so the handler's check passes
        // whichever set it asks for on the running SDK level.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        send(9, "imagePick", "{\"count\":2}");
        assertEquals(PickImageActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // PreviewImageJsHandler
    @Test
    public void previewImagesOpensThePreviewAtThePagesIndex() {
        // Index 1 of two URLs; only the started screen is checked.
        send(10, "previewImages", "{\"imagesUrl\":[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"],\"index\":1}");
        assertEquals(MultiItemImagesPreviewActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // OpenWxMiniJsHandler
    @Test
    public void openWxMiniWithoutWeChatSaysItIsNotInstalled() {
        send(11, "openWxMini", "{\"type\":0,\"pathUrl\":\"pages/index\"}");
        // The app is not installed under Robolectric, so the handler shows the not-installed
        // toast.
        assertEquals(activity.getString(R.string.wechat_uninstall), Screens.toastText());
    }

    // OpenWxBusinessViewJsHandler
    @Test
    public void openWxBusinessViewWithoutWeChatSaysItIsNotInstalled() {
        send(12, "nejOpenWxBusinessView", "{\"businessType\":\"requestMerchantTransfer\"}");
        assertEquals(activity.getString(R.string.wechat_uninstall), Screens.toastText());
    }

    // WriteClipboardJsHandler
    @Test
    public void writeClipboardCopiesThePagesText() {
        send(13, "nejWriteClipboard", "{\"message\":\"YX-2024\"}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text lands in the first item of the primary clip.
        assertEquals("YX-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // com.netease.talnolor...SendSmsJsHandler
    @Test
    public void sendSmsOpensTheMessageAppWithNumberAndText() {
        send(14, "nejSendSms", "{\"number\":\"10086\",\"content\":\"hello\"}");
        Intent sms = nextScreen();
        // The number becomes an smsto: URI and the text the sms_body extra.
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    // com.netease.talnolor...ShareAppInstallJsHandler
    @Test
    public void shareAppInstallAnswersWhetherTheShareAppIsInstalled() throws Exception {
        // No such app is installed under Robolectric, so isInstall is false.
        assertFalse(call(15, "nejShareAppInstall", "{\"appName\":\"wechat\"}").getBoolean("isInstall"));
    }

    // ShoppingCartBadgeHandler: the cart count, asked of the server, becomes the cart tab's badge
    @Test
    public void setRefreshShoppingcartBadgePutsTheServersCartCountOnTheCartTab() throws Exception {
        // The loopback server answers the cart count request with "5".
        startWzpServer().enqueue("/xhr/pelbeVia/getMiniCartNum.json", "{\"code\":\"200\",\"data\":{\"countCornerMark\":\"5\"}}");
        send(29, "setRefreshShoppingcartBadge", "{}");
        assertNotNull(server.takeRequest("/xhr/pelbeVia/getMiniCartNum.json"));
        // Unlike the freshman events, this one arrives only after the server's answer, so the test
        // waits for it.
        Screens.await(() -> !events.isEmpty());
        // The event's tab type is ShoppingCart and its message the count.
        assertEquals("[ShoppingCart 5]", events.toString());
    }

    // OpenQuhuaJsHandler: the app asks the pay server for the platform's signature, then opens the credit pay
    // screen at the page's quhua: link with it
    @Test
    public void openQuhuaSignsWithThePayServerAndOpensCreditPayAtThePagesLink() throws Exception {
        MockWebServer payServer = new MockWebServer();
        payServer.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"sign\":\"s1\",\"appPlatformId\":\"p1\","
                + "\"platformSignExpireTime\":\"60\",\"appPlatformTime\":\"1700000000\"}}"));
        payServer.start();
        String payBaseUrl = ApiConfig.baseUrl;
        // The base URL is pointed at the mock server with its trailing slash stripped, so the
        // paths the app appends, which start with "/", join cleanly.
        ApiConfig.baseUrl = payServer.url("").toString().replaceAll("/$", "");
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try {
            send(30, "openQuhua", "{\"url\":\"quhua://repay?id=7\"}");
            // Waits up to 10 seconds for the sign request.
            assertEquals("/xhr/app/platformSign.json", payServer.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().encodedPath());
            // Peeks rather than takes, so nextScreen below still gets the same intent.
            Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent creditPay = nextScreen();
            assertEquals(CreditPayActivity.class.getName(), creditPay.getComponent().getClassName());
            assertEquals("quhua://repay?id=7", creditPay.getStringExtra("quhua_activity_schema"));
        } finally {
            // Restores the base URL, stops the mock server and resets the flag even if a check
            // failed, since they are static or outlive the test.
            ApiConfig.baseUrl = payBaseUrl;
            payServer.shutdown();
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    // WebViewPopupHandler: a page in a web dialog over an app screen asks for a popup; the popup's own page, once
    // ready (setPopWindowShow through its bridge), shows in the screen's transparent popup dialog.
    @Test
    @Config(shadows = PageCalls.Pages.class)
    public void onWebViewNeedPopupShowsThePopupsPageWhenItIsReady() {
        // Routes to the message center by its scheme, then builds that screen from the intent the
        // route started.
        SchemeRouter.route(activity, MessageCenterActivity.ROUTER_URL);
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class, nextScreen()).setup().get();
        WebContentDialog dialog = new WebContentDialog(screen, PAGE);
        dialog.show();
        dialog.jsController.jsBridge.invoke(28, "onWebViewNeedPopup",
                "{\"toastType\":1,\"toastUrl\":\"https://act.example/popup.html\"}");
        // Frames are paused, so the clock is moved on 100 ms to let the popup's page load.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("https://act.example/popup.html", shadowOf(PageCalls.lastWebView()).getLastLoadedUrl());

        // The popup's page says it is ready through its own bridge, not the dialog's.
        PageCalls.send(PageCalls.lastPage(), 1, "setPopWindowShow", "{\"show\":1}");
        // Commits the fragment transaction the ready call posted, so the fragment can be found by
        // its tag.
        screen.getSupportFragmentManager().executePendingTransactions();

        // The popup fragment is tagged with its class's simple name.
        Fragment popup = screen.getSupportFragmentManager().findFragmentByTag(TransWebDialogFragment.class.getSimpleName());
        assertTrue(((TransWebDialogFragment) popup).isShown());
    }

    // SetCrmTriggerJsHandler: a page in a web dialog over an app screen sets its trigger; the app asks the server for
    // that trigger's activity popup and loads the answer's page in the screen's popup, shown once that page is ready
    @Test
    @Config(shadows = PageCalls.Pages.class)
    public void setCrmTriggerShowsTheServersActivityPopupForThePagesTrigger() throws Exception {
        startWzpServer().enqueue("/xhr/index/activityList.json",
                "{\"code\":\"200\",\"data\":{\"pop\":{\"type\":0,\"targetUrl\":\"https://act.example/crm.html\"}}}");
        SchemeRouter.route(activity, MessageCenterActivity.ROUTER_URL);
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class, nextScreen()).setup().get();
        WebContentDialog dialog = new WebContentDialog(screen, PAGE);
        dialog.show();
        try {
            dialog.jsController.jsBridge.invoke(31, "nejSetCrmTrigger", "{\"trigger\":\"after_sign\"}");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The trigger the page set is sent to the server as triggerPointKey.
            assertEquals("after_sign", server.takeRequest("/xhr/index/activityList.json").params.getString("triggerPointKey"));
            // The popup's page loads only after the server's answer, so the test waits for that
            // URL.
            Screens.await(() -> "https://act.example/crm.html".equals(shadowOf(PageCalls.lastWebView()).getLastLoadedUrl()));

            PageCalls.send(PageCalls.lastPage(), 1, "setPopWindowShow", "{\"show\":1}");
            screen.getSupportFragmentManager().executePendingTransactions();
            Fragment popup = screen.getSupportFragmentManager().findFragmentByTag(TransWebDialogFragment.class.getSimpleName());
            assertTrue(((TransWebDialogFragment) popup).isShown());
        } finally {
            // The displayer is a singleton, so its window is closed even if a check failed and
            // later tests don't find it open.
            ActivityDialogDisplayer.getInstance().dismissWindow();
            ActivityDialogDisplayer.getInstance().onDismiss();
        }
    }
}
