/*
 * Drives a bridge built by JsBridgeFactory.create as a page would, sending each named command with
 * a JSON parameter string through the bridge's sender. Each test then checks the command's effect:
 * a started screen, a script loaded or evaluated in the web view, a posted event bus event, a
 * cookie, or a change to the user session. openPage gives each test a fresh FragmentActivity,
 * YXWebView and bridge. closePage releases the bridge and resets the static login, location,
 * session and cookie state, so one test's changes don't reach the next. The test registers itself
 * on the event bus, and its onEvent subscribers collect what commands post into events in arrival
 * order.
 */
package bridge;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.talnolor.eventbus.RefreshCouponButtonEvent;
import com.netease.talnolor.module.address.activity.SelectPositionActivity;
import com.netease.talnolor.module.image.pick.activity.PickImageWithVideoActivity;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.StudentPickHandler;
import com.netease.yanxuan.common.util.activityforresult.ActivityForResultUtil;
import com.netease.yanxuan.eventbus.PostNotificationEvent;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.video.activity.FullScreenVideoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.UserSession;
import app.imagepick.PickCallbackRegistry;
import app.prefs.accessors.UserSession2;
import ht.org.greenrobot.eventbus2.Subscribe;
import jsbridge2.JsBridgeManager;
import app.jsbridge.PageCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The commands every web page's bridge answers, sent as a page sends them to a bridge built as the app's
// pages build it (JsBridgeFactory); the answer is the script the bridge runs in the page.
@RunWith(RobolectricTestRunner.class)
public class JsBridgeFactoryTest {
    /**
     * Loaded into the web view in openPage; the cookie test reads CookieManager's cookies for this
     * same URL, so both must stay equal.
     */
    private static final String PAGE = "https://m.shop.portal.example/act.html";

    private ActivityController<FragmentActivity> screen;
    private FragmentActivity page;
    private YXWebView webView;
    private JsBridgeManager bridge;
    /**
     * JUnit builds a new instance for each test, so this starts empty every time. Tests index it
     * by position (0, 1, 2), so the posting order matters.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void openPage() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // setup() runs the activity through create, start and resume; the controller is kept so a
        // test can save its state and destroy it later.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        page = screen.get();
        page.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        webView = new YXWebView(page);
        // The bridge is bound to this activity and web view; the helpers below use its sender, and
        // tests read its handlers map by command name.
        bridge = JsBridgeFactory.create(page, webView, null, null, false);
        webView.loadUrl(PAGE);
        // Without this registration the onEvent methods below never receive anything and events
        // stays empty.
        EventBusManager.getDefault().register(this);
    }

    @After
    public void closePage() {
        // Unregistering first stops a later test's posts from reaching this finished instance.
        EventBusManager.getDefault().unregister(this);
        bridge.release();
        // These flags and stores are static app state that tests change: the logout test signs in,
        // the location test sets the refusal flag, and the cookie test saves session cookies.
        // Without resetting them here a later test would start from those values.
        UserSession.setLogin(false);
        UserSession.setHasRejectedLocation(false);
        UserSession2.clearSession();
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
    public void onEvent(PostNotificationEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(PopUpdateEvent event) {
        // Stored as "tabType message" so the cart test can compare the whole list as text, e.g.
        // tab ShoppingCart and message 3 give "[ShoppingCart 3]".
        events.add(event.getTabType() + " " + event.getPopoMsg());
    }

    private void send(int id, String method, String params) {
        // Fire-and-forget: the page's command goes in and nothing is read back; tests check the
        // side effects instead.
        PageCalls.send(bridge.sender, id, method, params);
    }

    private JSONObject call(int id, String method, String params) throws Exception {
        // Unlike send, this also hands over the web view and returns the JSON the bridge answers
        // with for this id, so tests can read fields such as "authorized" or "status".
        return PageCalls.call(bridge.sender, webView, id, method, params);
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; with none, the helper answers null.
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // LocationAuthorizedHandler
    @Test
    public void isLocationAuthorizedAnswersWhetherTheAppMayReadTheLocation() throws Exception {
        // With no location permission granted the answer is authorized 0; once both the fine and
        // the coarse permission are granted it turns to 1.
        assertEquals(0, call(3, "isLocationAuthorized", "{}").getInt("authorized"));
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(1, call(4, "isLocationAuthorized", "{}").getInt("authorized"));
    }

    // OpenAppReviewHandler
    @Test
    public void openAppReviewOpensTheAppsPageInTheInstalledStoreOnly() {
        Application app = page.getApplication();
        send(5, "openAppReview", "{}");
        // No app resolves the store intent yet, so the command starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The intent the command is expected to start. Registering a ResolveInfo for it makes the
        // package manager report an app that opens it, after which the second command starts an
        // activity with this data.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        send(6, "openAppReview", "{}");
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    // UpdateCookieHandler
    @Test
    public void updateCookieGivesThePageTheSessionCookies() {
        // The cookie exists only in the app's session store; the command is what copies it into
        // CookieManager for the page's URL.
        UserSession2.saveCookies(Collections.singletonMap("NTES_SESS", "s-7"));
        send(7, "updateCookie", null);
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertTrue(cookies, cookies != null && cookies.contains("NTES_SESS=s-7"));
    }

    // GetValidPayMethodHandler
    @Test
    public void getValidPayMethodTellsThePageTheMethodsWithoutWeChat() {
        send(8, "getValidPayMethod", null);
        // The answer is a javascript: URL that calls window.onGetValidPayMethod only if the page
        // defines it; the list goes in as a quoted string, "[1,3]", not as an array.
        assertEquals("javascript:(window.onGetValidPayMethod && window.onGetValidPayMethod(\"[1,3]\"))",
                shadowOf(webView).getLastLoadedUrl());
    }

    // StudentPickHandler
    @Test
    public void startPickerShowsThePickerAndASecondCallClosesIt() {
        // "data" holds its list as a JSON string (hence the double escaping), while "defaults" is
        // a plain JSON array.
        String params = "{\"data\":\"[{\\\"name\\\":\\\"2024\\\",\\\"val\\\":\\\"1\\\"}]\",\"defaults\":[{\"name\":\"2024\",\"val\":\"1\"}]}";
        send(9, "startPicker", params);
        // The same handler instance serves both calls; that is why the second call can close the
        // popup the first one opened.
        StudentPickHandler picker = (StudentPickHandler) bridge.handlers.get("startPicker");
        assertTrue(picker.isPopupShowing());
        send(10, "startPicker", params);
        assertFalse(picker.isPopupShowing());
    }

    // PlayVideoHandler
    @Test
    public void playVideoXOpensTheFullScreenPlayerAtThePagesStart() {
        // startTime 15 must come through as the int extra "startTime", next to the URL under
        // "videoUrl".
        send(11, "playVideoX", "{\"title\":\"Tea\",\"videoUrl\":\"https://v.example/t.mp4\",\"isFullScreen\":true,\"startTime\":15}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://v.example/t.mp4", next.getStringExtra("videoUrl"));
        assertEquals(15, next.getIntExtra("startTime", 0));
    }

    // VideoPickHandler
    @Test
    public void videoPickOpensTheVideoPickerOnceStorageMayBeRead() {
        // The granted set covers both the older storage permissions and the newer media ones, so
        // the picker opens without a permission prompt whichever set the handler checks.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        send(12, "videoPick", "{\"fromType\":1,\"duration\":30}");
        assertEquals(PickImageWithVideoActivity.class.getName(), nextScreen());
    }

    // A picked video whose file is gone by the time it uploads: the page hears the pick failed
    @Test
    public void videoPickAnswersThePageWhenThePickedVideoIsGone() throws Exception {
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        send(15, "videoPick", "{\"fromType\":1,\"duration\":30}");
        PhotoInfo video = new PhotoInfo();
        // A path in the cache directory that is never written, so the file does not exist when the
        // pick is handed back.
        video.setFilePath(new File(page.getCacheDir(), "gone.mp4").getPath());
        // The picker's intent carries the int extra "listener_key"; finishPick with that key hands
        // the picked list to the callback the handler registered, as the picker screen would.
        PickCallbackRegistry.finishPick(shadowOf(page).getNextStartedActivity().getIntExtra("listener_key", 0),
                null, Collections.singletonList(video));

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The script is a call with one JSON argument; cutting from after the first '(' up to, but
        // not including, the last character leaves the JSON, e.g. "f({...})" becomes "{...}". The
        // answer keeps the command's id, 15, and an empty images array.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
        assertEquals(15, answer.getInt("id"));
        assertEquals(0, answer.getJSONObject("result").getJSONArray("images").length());
    }

    // PreviewMediaJsHandler
    @Test
    public void previewMediaOpensTheMediaSliderAtThePagesPosition() {
        send(13, "previewMedia", "{\"mediaList\":[{\"type\":1,\"url\":\"https://img.example/a.jpg\"},"
                + "{\"type\":1,\"url\":\"https://img.example/b.jpg\"}],\"mediaPos\":1}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsCommentBrowseSliderActivity.class.getName(), next.getComponent().getClassName());
        // mediaPos 1, the second of the two items, comes through as the "media_pos" extra.
        assertEquals(1, next.getIntExtra("media_pos", 0));
    }

    // ResumeVideoUploadHandler
    @Test
    public void resumeUploadVideoAnswersTheCountAskedWithNoVideoLeftToUpload() throws Exception {
        // One key is sent, and total answers 1, the number of keys asked.
        JSONObject result = call(14, "resumeUploadVideo", "{\"keys\":[\"https://img.example/frame.jpg\"]}");
        assertEquals(1, result.getInt("total"));
    }

    // PremiumEnrollHandler, FreshmanCouponHandler, FreshmanGiftHandler
    @Test
    public void theFreshmanAndPremiumCommandsTellTheAppScreens() {
        // Each command is expected to post exactly one event, so the events land at indexes 0, 1
        // and 2 in sending order.
        send(15, "onPremiumMemberEnrollSucceed", null);
        assertTrue(events.get(0) instanceof PremiumMemberEnrollSucceedEvent);
        send(16, "nejObtainedFreshmanCoupons", null);
        assertTrue(events.get(1) instanceof RefreshCouponButtonEvent);
        send(17, "nejObtainedFreshmanGifts", null);
        assertTrue(events.get(2) instanceof NewGiftObtainedEvent);
    }

    // OpenPushSettingHandler
    @Test
    public void openPushSettingOpensTheSystemNotificationSettings() {
        send(18, "nejOpenPushSetting", null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
    }

    // PostNotificationHandler
    @Test
    public void postNotificationHandsTheResultToTheCallerAndNamesTheEvent() {
        send(19, "nejPostNotification", "{\"postName\":\"giftCardSent\"}");
        // The command finishes with RESULT_OK on the page's activity, and the result intent
        // carries the raw parameter JSON under "gift_card_send_result".
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"postName\":\"giftCardSent\"}", shadowOf(page).getResultIntent().getStringExtra("gift_card_send_result"));
        assertTrue(events.get(0) instanceof PostNotificationEvent);
    }

    // FaceRecognitionHandler
    @Test
    public void startFaceRecognitionHandsTheRecognitionResultToThePage() {
        // After starting, the handler waits for a FaceRecognitionResultEvent. The test posts one
        // with result 1 and idles the main looper, so the handler's reply is loaded as
        // suggestedResult 1.
        send(20, "nejStartFaceRecognition", "{\"token\":\"t-1\"}");
        FaceRecognitionResultEvent result = new FaceRecognitionResultEvent();
        result.result = 1;
        EventBusManager.getDefault().post(result);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:(window.nejFaceRecognitionResult && window.nejFaceRecognitionResult({\"suggestedResult\":1}))",
                shadowOf(webView).getLastLoadedUrl());
    }

    // BindPhoneFromUnionMcJsHandler
    @Test
    public void bindPhoneFromUnionMcOpensThePhoneBindingScreen() {
        send(21, "bindPhoneFromUnionMC", "{}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AssociateMobileActivity.class.getName(), next.getComponent().getClassName());
        // The binding screen gets 11 under its source key.
        assertEquals(11, next.getIntExtra(AssociateMobileActivity.KEY_FOR_SOURCE, 0));
    }

    // the page's screen is rebuilt (turned, say) while the binding screen is open: it comes back, and the old one is let go
    @Test
    public void bindPhoneFromUnionMcOutlivesItsScreenBeingRebuilt() {
        send(21, "bindPhoneFromUnionMC", "{}");
        Bundle state = new Bundle();
        // Saving state, tearing the activity down and building a new one from the bundle is how
        // the rebuild is played out; afterwards ActivityForResultUtil.activities must no longer
        // hold the destroyed page.
        screen.saveInstanceState(state).pause().stop().destroy();
        Robolectric.buildActivity(FragmentActivity.class).setup(state);
        assertFalse(ActivityForResultUtil.activities.contains(page));
    }

    // GetLocationJsHandler
    @Test
    public void getLocationOnceRefusedAnswersNoPermissionWithoutAsking() throws Exception {
        // With the refusal flag set, the answer is code 401 and no permission is asked for.
        UserSession.setHasRejectedLocation(true);
        JSONObject result = call(22, "getLocation", "{\"reason\":\"nearby stores\"}");
        assertEquals(401, result.getInt("code"));
    }

    // ShowPositionManagementJsHandler
    @Test
    public void showPositionManagementOpensTheAddressPicker() {
        send(23, "showPositionManagement", "{}");
        assertEquals(SelectPositionActivity.class.getName(), nextScreen());
    }

    // H5PrefetchBusinessDataJsHandler
    @Test
    public void getPrefetchDataAnswersStatusOneWithoutDataAndFiveWithoutAKey() throws Exception {
        // A hash with no prefetched data answers status 1; a call without hashString answers
        // status 5 and an empty prefetchData string.
        assertEquals(1, call(24, "nejGetPrefetchData", "{\"hashString\":\"h-404\"}").getInt("status"));
        JSONObject noKey = call(25, "nejGetPrefetchData", "{}");
        assertEquals(5, noKey.getInt("status"));
        assertEquals("", noKey.getString("prefetchData"));
    }

    // LogoutJsHandler
    @Test
    public void logoutSignsTheUserOut() {
        // Signing in first gives the logout something to undo; otherwise isLogin would be false
        // either way.
        Screens.signIn();
        send(26, "nejLogout", "{}");
        assertFalse(UserSession.isLogin());
    }

    // RefreshShoppingcartBadgeHandler: the cart count, asked of the server, becomes the cart tab's badge
    @Test
    public void setRefreshShoppingcartBadgePutsTheServersCartCountOnTheCartTab() throws Exception {
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        // The local server answers the cart request; finally closes it and clears the privacy flag
        // even when an assertion fails.
        WzpServer server = WzpServer.start();
        try {
            // The count "3" in the reply is expected to come back as PopUpdateEvent message 3 on
            // tab ShoppingCart.
            server.enqueue("/xhr/front/trade/cart/getMiniCartNum", "{\"code\":\"200\",\"data\":{\"countCornerMark\":\"3\"}}");
            send(27, "setRefreshShoppingcartBadge", "{}");
            assertNotNull(server.takeRequest("/xhr/front/trade/cart/getMiniCartNum"));
            // The request answers asynchronously, so the test waits until an event has arrived
            // before checking it.
            Screens.await(() -> !events.isEmpty());
            assertEquals("[ShoppingCart 3]", events.toString());
        } finally {
            server.close();
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }
}
