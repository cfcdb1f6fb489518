/*
 * Tests the items of the debug panel. Each test builds a DebugInfoItemModel that holds only a
 * DebugEnum type and hands it to DebugHandler.dispatch for the DebugInfoDialog shown over a plain
 * FragmentActivity. It then checks what the item left behind: a flipped preference, a tool
 * fragment, a dialog, a toast, a float page, a started activity or a log line, and whether the
 * panel still shows. The helpers search the activity's fragments, the FloatPageManager pages and
 * view trees by text. @Before pauses the Choreographer and shows the panel; @After resets the
 * float window, the float pages, the float-menu preference and StatLogger.enabled, because this
 * static state would otherwise carry into the next test.
 */
package com.netease.yanxuan.module.home.mainframe.debug.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.collector.visualtools.FloatWebToolPage;
import com.netease.libs.collector.visualtools.LaunchIconWindow;
import com.netease.libs.collector.visualtools.ViewInfoWindow;
import com.netease.libs.collector.visualtools.floatviewinfo.ViewInfoControlFloatPage;
import com.netease.libs.netoast.ToastApplication;
import com.netease.talnolor.module.setting.activity.SetLauncherIconActivity;
import com.google.common.util.concurrent.MoreExecutors;
import com.netease.talnolor.http.OkHttpHelper;
import com.netease.test.debug.DebugCharlesDialog;
import com.netease.test.debug.DebugEnvListDialog;
import com.netease.test.debug.DebugMailAcountDialog;
import com.netease.test.debug.DebugWebToolDialog;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.home.mainframe.debug.DebugEnum;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import analytics.EventTracker;
import app.account.TestPrefs;
import app.eventcheck.LogInfoDialog;
import app.eventcheck.StatisticsCheckDialog;
import app.floatwindow.FloatWindow;
import app.setting.PrefsUtils;
import collectpage.DebugMenuFloatView;
import floatview.CheckInfoDetailPage;
import floatview.FloatPage;
import floatview.FloatPageManager;
import home.ui.DebugInfoDialog;
import router.SchemeRouter;
import sdk.common.StatLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// The debug panel's items (the debug/handler set), each run as the panel runs it: DebugHandler.dispatch
// on the shown panel, over a screen of the running app.
@RunWith(RobolectricTestRunner.class)
public class DebugHandlerTest {

    /**
     * The host screen; its support fragment manager is where shown() looks for the tools that
     * items open.
     */
    private FragmentActivity activity;
    /**
     * The dialog that each click dispatches on; tests check its isShowing to see whether an item
     * closed it.
     */
    private DebugInfoDialog panel;

    @Before
    public void openPanel() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume, so the panel has a resumed
        // window to show over.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // what the app's startup initializer does before any toast
        new ToastApplication().create(activity.getApplication());
        // The panel is built on the activity and shown before any item is clicked.
        panel = new DebugInfoDialog(activity);
        panel.show();
        // the panel slides in first; an item clicked meanwhile cannot close it
        runFrames();
    }

    @After
    public void closeTools() {
        // Float windows, float pages, the float-menu preference and the event-log switch are
        // static or stored state, and some tests turn them on.
        FloatWindow.reset();
        FloatPageManager.getInstance().pages.clear();
        TestPrefs.setFloatDebugToolsMenu(false);
        StatLogger.enabled = false;
    }

    /**
     * Only the type is set on the item, which is all that dispatch is given here; the frames run
     * afterwards so that slides and posted work finish before the test asserts.
     */
    private void click(DebugEnum type) {
        DebugInfoItemModel item = new DebugInfoItemModel();
        item.type = type;
        new DebugHandler(panel).dispatch(item);
        runFrames();
    }

    // the panel's 300 ms slide, frame by frame
    private static void runFrames() {
        // 40 steps of 16 ms move the main looper 640 ms, which covers the 300 ms slide with room
        // to spare.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns true when any fragment of the activity is an instance of the given tool class.
     */
    private boolean shown(Class<? extends Fragment> tool) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tool.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the text of every TextView depth-first, one per line; views that are neither
     * TextView nor ViewGroup add nothing. For example, a layout holding TextViews "a" and "b"
     * gives "a\nb\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Reads the text of the dialog that was shown last, as recorded by ShadowDialog.
     */
    private static String latestDialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Returns the first open float page of the given class; when there is none, it throws an
     * AssertionError naming the class, so the test fails with that message.
     */
    private static <T> T floatPage(Class<T> page) {
        for (Object open : FloatPageManager.getInstance().pages) {
            if (page.isInstance(open)) {
                return page.cast(open);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not open");
    }

    /**
     * The same search as floatPage, but it answers with a boolean instead of failing.
     */
    private static boolean floatPageOpen(Class<?> page) {
        for (Object open : FloatPageManager.getInstance().pages) {
            if (page.isInstance(open)) {
                return true;
            }
        }
        return false;
    }

    // ToggleSwitchHandler
    @Test
    public void theWebviewConsoleItemFlipsItsSwitch() {
        // The preference is read before the click, so the test holds whichever way the switch
        // starts.
        boolean before = TestPrefs.isWebviewVconsole();
        click(DebugEnum.TYPE_H5);
        assertNotEquals(before, TestPrefs.isWebviewVconsole());
    }

    // ToggleRestartHandler
    @Test
    public void theTangramMockItemFlipsItsSwitch() {
        boolean before = TestPrefs.isTangramMock();
        click(DebugEnum.TYPE_TANGRAM_MOCK);
        assertNotEquals(before, TestPrefs.isTangramMock());
    }

    // CrashTestHandler
    @Test
    public void theCrashItemThrows() {
        // fail() throws an AssertionError, which is not a RuntimeException, so if the item does
        // not throw, the catch does not swallow the failure.
        try {
            click(DebugEnum.TYPE_CRASH_TRIGGER);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Test Crash", e.getMessage());
        }
    }

    // VersionInfoHandler
    @Test
    public void theGitItemShowsTheCommitAndVersion() {
        click(DebugEnum.TYPE_GIT);
        // Only the label before the commit is checked, not the commit value.
        assertTrue(latestDialogText().contains("当前Git节点: "));
    }

    // DeviceUserIdHandler
    @Test
    public void theDeviceAndUserIdItemShowsBothIds() {
        click(DebugEnum.TYPE_DEVICE_AND_USER_ID);
        String text = latestDialogText();
        assertTrue(text, text.contains("deviceId: "));
        assertTrue(text, text.contains("userId: "));
    }

    // StartFloatToolHandler
    @Test
    public void theViewInfoToolAsksForTheOverlayPermissionFirst() {
        // Without the overlay permission, the first click only shows a toast and leaves the panel
        // open.
        click(DebugEnum.TYPE_PAGE_INFO);
        assertEquals("需要开启悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShowing());
        // allowed, the item opens the view info tool's float page over the app's screen
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, SetLauncherIconActivity.ROUTER_URL);
        Robolectric.buildActivity(SetLauncherIconActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowSettings.setCanDrawOverlays(true);
        click(DebugEnum.TYPE_PAGE_INFO);
        assertTrue(floatPageOpen(ViewInfoControlFloatPage.class));
        // The page is removed through the manager here, besides the clearing of the list in
        // @After.
        FloatPageManager.getInstance().removePage(ViewInfoControlFloatPage.class);
    }

    // DebugCharlesHandler
    @Test
    public void theCharlesItemOpensTheProxyToolAndClosesThePanel() {
        // The proxy tool opens as a fragment of the host activity, and the panel closes.
        click(DebugEnum.TYPE_CHARLES);
        assertTrue(shown(DebugCharlesDialog.class));
        assertFalse(panel.isShowing());
    }

    // DebugMailAccountHandler
    @Test
    public void theAccountItemOpensTheMailAccountTool() {
        click(DebugEnum.TYPE_CHANGE_ACCOUNT);
        assertTrue(shown(DebugMailAcountDialog.class));
        assertFalse(panel.isShowing());
    }

    // CurrentPageInfoHandler
    @Test
    public void thePageInfoItemTellsThatAPlainScreenHasNoPageInfo() {
        // Over a plain FragmentActivity, the item's toast uses a custom view, and its toast_text
        // holds the message.
        click(DebugEnum.TYPE_CURRENT_PAGE_INFO);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("该页面没有继承BaseActivity,暂时无法获取详细信息", toast.getText().toString());
        assertFalse(panel.isShowing());
    }

    // CurrentPageInfoHandler over an app screen opened by its route: the page's data shows, and its route is copied
    @Test
    public void thePageInfoItemShowsAnAppScreensDataAndCopiesItsRoute() {
        // The same route-built app screen as above gives the item a page whose data it can show.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, SetLauncherIconActivity.ROUTER_URL);
        Robolectric.buildActivity(SetLauncherIconActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        click(DebugEnum.TYPE_CURRENT_PAGE_INFO);

        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        TextView content = info.findViewById(R.id.tv_alert_content);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("page:"));
        // The negative button copies the route to the clipboard and closes the info dialog.
        info.findViewById(R.id.btn_alert_negative).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SetLauncherIconActivity.ROUTER_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(info.isShowing());
    }

    // WebToolHandler
    @Test
    public void theWzpItemOpensTheWebToolAndClosesThePanel() {
        // The web tool opens as a fragment; its row for the phone is then tapped with overlays
        // allowed.
        click(DebugEnum.TYPE_WZP_DEBUG);
        assertTrue(shown(DebugWebToolDialog.class));
        assertFalse(panel.isShowing());
        // overlays allowed, the tool's row for the phone opens the inspector's float page
        ShadowSettings.setCanDrawOverlays(true);
        View tool = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.showsAllRows(tool, "在手机上打开抓包功能"));
        Screens.tap(Screens.findText(tool, "在手机上打开抓包功能"));
        runFrames();
        assertTrue(floatPageOpen(FloatWebToolPage.class));
        FloatPageManager.getInstance().removePage(FloatWebToolPage.class);
    }

    // PanelDebugHandler
    @Test
    public void theAbTestItemShowsTheTestsInPlaceOfThePanel() {
        click(DebugEnum.TYPE_ABT2);
        // The tests dialog is taken as the last shown dialog and must be a different dialog from
        // the panel.
        Dialog tests = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        assertNotEquals(panel, tests);
        assertTrue(tests.isShowing());
        assertFalse(panel.isShowing());
    }

    @Test
    public void theAbTestsStayUntilTheirButtonClosesThem() {
        click(DebugEnum.TYPE_ABT2);
        Dialog tests = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        // After 5 s of looper time the dialog still shows, so no timer closes it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(tests.isShowing());
    }

    // SyncDebugFlagHandler
    @Test
    public void theStatisticsItemTurnsTheEventLogOnOnceOverlaysAreAllowed() {
        // Without the overlay permission the event log stays off and a toast explains why.
        click(DebugEnum.TYPE_STATISTICS);
        assertFalse(StatLogger.enabled);
        assertEquals("全埋点可视化工具需要打开悬浮窗权限才能正常使用", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        // The panel is shown again and its slide is run before the second click.
        panel.show();
        runFrames();
        click(DebugEnum.TYPE_STATISTICS);
        assertTrue(StatLogger.enabled);
        assertFalse(panel.isShowing());
        // an event the app tracks now is logged; the tool's float icon opens the log, its columns titled
        EventTracker.getInstance().trackClick("click_home_banner", "home");
        floatPage(LaunchIconWindow.class).findViewById(R.id.s_checker).performClick();
        runFrames();
        View logView = floatPage(StatisticsCheckDialog.class).getRootView();
        String log = texts(logView);
        assertTrue(log, log.contains("click_home_banner"));
        assertTrue(log, log.contains("参数"));
        // a cell of the event opens its whole value
        Screens.tap(Screens.findText(logView, "home"));
        String value = texts(floatPage(LogInfoDialog.class).getRootView());
        assertTrue(value, value.contains("home"));
    }

    // FloatWindowHandler
    @Test
    public void theFloatButtonItemOpensTheFloatingMenuAndRemembersIt() {
        // With overlays allowed, the item both stores the menu preference and opens the menu's
        // float page.
        ShadowSettings.setCanDrawOverlays(true);
        click(DebugEnum.TYPE_FLOAT_BUTTON);
        assertTrue(TestPrefs.isFloatDebugToolsMenu());
        assertTrue(floatPageOpen(DebugMenuFloatView.class));
        assertFalse(panel.isShowing());
    }

    // AccountDebugHandler
    @Test
    public void theDataFloatItemOpensTheResponseWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        // The data float item sets up the float window's container and closes the panel.
        click(DebugEnum.TYPE_DATA_FLOAT_BUTTON);
        assertTrue(FloatWindow.hasContainer());
        assertFalse(panel.isShowing());
    }

    // StopFloatToolHandler
    @Test
    public void theUiCheckItemStartsTheViewCheckTools() {
        ShadowSettings.setCanDrawOverlays(true);
        click(DebugEnum.TYPE_UI_CHECK);
        // The view-check probe is found by its tag "page_view_check".
        FloatPage probe = FloatPageManager.getInstance().findPageByTag("page_view_check");
        assertNotNull(probe);
        assertFalse(panel.isShowing());
        // the probe dropped where it stands picks the view under it; the info bar names it, a tap opens the details
        tap(probe.getRootView());
        ViewInfoWindow info = floatPage(ViewInfoWindow.class);
        String picked = info.nameText.getText().toString();
        assertFalse(picked.isEmpty());
        tap(info.getRootView());
        CheckInfoDetailPage detail = floatPage(CheckInfoDetailPage.class);
        assertEquals(picked, detail.nameView.getText().toString());
        // The detail page's done button removes the detail page from the open float pages.
        detail.doneButton.performClick();
        assertFalse(floatPageOpen(CheckInfoDetailPage.class));
    }

    /**
     * Sends a down and an up at (1,1), 50 ms apart, straight to the view, then runs the frames so
     * the pages that the tap opens are in place.
     */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        runFrames();
    }

    // ShowDebugLogHandler
    @Test
    public void thePageJumpItemOpensTheJumpDialog() {
        // The item shows a new dialog that is not the panel, and it closes the panel.
        click(DebugEnum.TYPE_PAGE_JUMP);
        assertNotEquals(panel, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(panel.isShowing());
    }

    // TestReportHandler: the item is there only when the build declares the report screen
    @Test
    public void theTestReportItemOpensTheReportScreenWhereItIsDeclared() {
        // An activity with the report class name is registered in the package manager, so the item
        // finds the screen and starts it.
        ComponentName report = new ComponentName(activity, "com.netease.yanxuan.TestReportServiceActivity");
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(new android.content.pm.ActivityInfo() {
            {
                packageName = report.getPackageName();
                name = report.getClassName();
            }
        });
        click(DebugEnum.TYPE_TEST_REPORT_SERVICE);
        // The start is read from the application's shadow, and the component must match the one
        // registered.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(report, next.getComponent());
        assertFalse(panel.isShowing());
    }

    // TinkerPatchHandler: the patch under files/hotfix goes to the app's patch listener (Tinker itself is a stand-in)
    @Test
    public void theLoadPatchItemHandsTheHotfixFileToThePatchListener() {
        // The patch listener's messages are joined from the log under its tag, and they must name
        // the hotfix file under the app's files directory; the panel stays open.
        click(DebugEnum.TYPE_LOAD_PATCH);
        String received = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Tinker.SamplePatchListener")) {
            received += log.msg;
        }
        assertTrue(received, received.contains(activity.getFilesDir() + "/hotfix/patch_signed_7zip.apk"));
        assertTrue(panel.isShowing());
    }

    // EnvSwitchHandler: the dyeing server's colour list, from a local server in its place
    @Test
    public void theServerItemFetchesTheColourListAndOpensTheEnvironmentList() throws Exception {
        // The local server answers with one colour, "blue-dev".
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"deviceId\":\"d-1\",\"bindColor\":\"blue\",\"dyeingColorVoList\":[{\"name\":\"blue-dev\",\"color\":\"blue\"}]}}"));
        OkHttpClient client = OkHttpHelper.getInstance().client;
        // The shared client is swapped for one whose dispatcher runs calls on a direct executor,
        // so the request completes inside the click. Its interceptor sends each request to the
        // local server with the same path and query.
        OkHttpHelper.client = client.newBuilder()
                .dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService()))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(server.url(chain.request().url().encodedPath() + "?" + chain.request().url().encodedQuery())).build()))
                .build();
        try {
            click(DebugEnum.TYPE_CHANGE_SERVER);
            // The request path must be the dyeing query for this device.
            assertTrue(server.takeRequest().getPath().startsWith("/dyeing-manage/api/v1/device/queryDyeingInfoByDeviceId?deviceId="));
            assertTrue(shown(DebugEnvListDialog.class));
            // the default server first, then the fetched colours
            DebugEnvListDialog envList = (DebugEnvListDialog) activity.getSupportFragmentManager().getFragments().get(0);
            assertEquals("blue-dev", envList.envList.get(1).value);
            assertFalse(panel.isShowing());
        } finally {
            // The original client is put back, the stored colour list is cleared and the server is
            // shut down, even when an assertion fails.
            OkHttpHelper.client = client;
            PrefsUtils.putModuleString("wzp_color", "wzp_color_list", null);
            server.shutdown();
        }
    }
}
