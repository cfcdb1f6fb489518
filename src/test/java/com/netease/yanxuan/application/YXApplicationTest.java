/*
 * Robolectric tests that start the app from its manifest Application and drive its main page tabs,
 * its common handling of server answer codes, and its popup and reach triggers. Requests go to a
 * loopback WzpServer made by startWzpServer, which first sets the privacy flag; a test enqueues
 * JSON answers by url, opens a screen or sends a request, then waits with Screens.await or
 * takeRequest. After each test, restore signs out, closes the server (which puts back the client's
 * locate setting and keys) and drops any popup config that popupTriggers wrote. Reach configs live
 * in a shared singleton, so the tests that save one empty it in a finally block.
 */
package com.netease.yanxuan.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.TriggerPageVO;
import com.netease.talnolor.httptask.config.TriggerPointConfig;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;

import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.category.activity.NewHomeCategoryFragment;
import com.netease.yanxuan.module.community.ThirdTabFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;

import com.netease.yanxuan.module.setting.activity.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import activitydialog.display.ActivityDialogDisplayer;
import app.account.UserSession;
import app.request.config.CheckConfigRequest;
import app.config3.CrmPopwindowConfig;
import comment.ProfileCommentListRequest;
import login.callback.LoginCallbackManager;
import router.SchemeRouter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YXApplicationTest {

    /**
     * The path under which ProfileCommentListRequest reaches the server; enqueued answers and
     * takeRequest match on it exactly.
     */
    private static final String URL = "/xhr/comment/listByPackage.json";

    /**
     * Set only by startWzpServer, so it stays null in tests that start no server, which restore
     * checks.
     */
    private WzpServer server;

    /** What a request's listener got. */
    private static final class Result implements HttpCallback {
        /**
         * Set by the success callback; errorCode is set by the error callback, and the tests poll
         * both through Screens.await.
         */
        boolean answered;
        Integer errorCode;

        @Override
        public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
            answered = true;
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            this.errorCode = errorCode;
        }
    }

    @After
    public void restore() {
        UserSession.setLogin(false);
        if (server != null) {
            server.close();
        }
        // delete returns true only when a config file existed, that is, when popupTriggers wrote
        // one; the displayer that loaded those triggers is then dropped along with it.
        if (CrmPopwindowConfig.getInstance().getConfigFile().delete()) {
            ActivityDialogDisplayer.instance = null;
        }
    }

    /** The activity popups' triggers as the server's config download leaves them, loaded by the popups' displayer. */
    private static void popupTriggers(String triggers) throws Exception {
        // Writes the triggers under v1Triggers, e.g. [{"url":"/a"}] becomes
        // {"v1Triggers":[{"url":"/a"}]}, then has the displayer load them now instead of waiting
        // for a download.
        File config = CrmPopwindowConfig.getInstance().getConfigFile();
        // The config's folder may not exist yet; without it Files.write would throw.
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"v1Triggers\":" + triggers + "}").getBytes(StandardCharsets.UTF_8));
        ActivityDialogDisplayer.getInstance().config.loadConfig();
    }

    private WzpServer startWzpServer() throws Exception {
        // The user has taken the privacy policy: before that the app sends no request.
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
        return server;
    }

    @Test
    public void startsFromItsApplicationAndReachesTheMainPageWithItsTabs() throws Exception {
        // The manifest Application under test is TestYXApplication, which passes this check as a
        // subclass of YXApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof YXApplication);
        Activity activity = AppStart.launch(false);
        assertTrue(activity instanceof MainPageActivity);
        TabWidget tabs = AppStart.find(activity.getWindow().getDecorView(), TabWidget.class);
        // Five tabs, in the same order as the pages array below.
        assertEquals(5, tabs.getTabCount());

        // Home, category and cart open their pages; the community tab and the user page ask for
        // a login first while no one is signed in.
        String[] pages = {HomeFragment.class.getName(), NewHomeCategoryFragment.class.getName(),
                LoginActivity.class.getName(), ShoppingCartFragment2.class.getName(), LoginActivity.class.getName()};
        // Drops starts made while launching, so each getNextStartedActivity below sees only the
        // activity its own click started.
        shadowOf(activity).clearNextStartedActivities();
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildTabViewAt(i).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A tab that starts an activity (the login) is checked by the started intent's class;
            // a tab that swaps a fragment is checked by the page shown.
            assertEquals(pages[i], next != null ? next.getComponent().getClassName() : AppStart.shownPage(activity));
        }

        // Signed in, those two open their own pages.
        UserSession.setLogin(true);
        // Index 2 is the community tab and index 4 the user page, the two that asked for a login
        // above.
        tabs.getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ThirdTabFragment.class.getName(), AppStart.shownPage(activity));
        tabs.getChildTabViewAt(4).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(UserPageFragment.class.getName(), AppStart.shownPage(activity));
    }

    @Test
    public void aCommonTaskAnsweredSignInAgainOpensTheLoginAndIsSentAgainOnceSignedIn() throws Exception {
        // Two answers for one url: the server hands out the first match, so the code 600 answer
        // goes to the first send and the code 200 answer to the resend.
        startWzpServer().enqueue(URL, "{\"code\":\"600\",\"errorMsg\":\"login\"}");
        server.enqueue(URL, "{\"code\":\"200\",\"data\":{}}");
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();

        new ProfileCommentListRequest(12L).query(new Result());
        // peek leaves the start in place, so getNextStartedActivity on the next line still finds
        // it.
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Removes the first send from the record, so the takeRequest below can match only the
        // resend.
        server.takeRequest(URL);
        // The login's success sends the waiting task again.
        LoginCallbackManager.getInstance().notifyLoginResult(true);
        // Without a resend, takeRequest gives up after 10 s and returns null, which fails here.
        assertNotNull(server.takeRequest(URL));
    }

    @Test
    public void aCommonTaskAnsweredUpdateTheAppShowsTheServersMessage() throws Exception {
        // The server code 800 travels in the JSON body while the WZP status is 200, and the
        // listener receives it as its error code.
        startWzpServer().enqueue(URL, "{\"code\":\"800\",\"errorMsg\":\"Update to go on\"}");
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();
        Result result = new Result();

        new ProfileCommentListRequest(12L).query(result);
        Screens.await(() -> result.errorCode != null);

        assertEquals(Integer.valueOf(800), result.errorCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "Update to go on"));
        dialog.dismiss();
    }

    @Test
    public void aPageWithAPopupTriggerAsksForItsPopupWhenItShows() throws Exception {
        startWzpServer();
        // The trigger names the about screen's scheme, so showing that screen asks for its popup.
        popupTriggers("[{\"scheme\":\"" + AboutActivity.ROUTER_URL + "\"}]");

        Screens.open(AboutActivity.ROUTER_URL);

        // No answer is queued for the popup query: the server records it and answers 404, which is
        // enough for takeRequest.
        assertNotNull(server.takeRequest("/xhr/index/activityList.json"));
    }

    @Test
    public void aCommonTaskWithAPopupTriggerAsksForThePopupOnItsAnswer() throws Exception {
        startWzpServer().enqueue(URL, "{\"code\":\"200\",\"data\":{}}");
        // Here the trigger names a request url instead, so the popup query follows that request's
        // answer.
        popupTriggers("[{\"url\":\"" + URL + "\"}]");
        Screens.open(AboutActivity.ROUTER_URL);

        Result result = new Result();
        new ProfileCommentListRequest(12L).query(result);
        Screens.await(() -> result.answered);

        assertNotNull(server.takeRequest("/xhr/index/activityList.json"));
    }

    @Test
    public void aPageOfTheServersReachConfigAsksForItsReachPopupsWhenItShows() throws Exception {
        TriggerPageVO home = new TriggerPageVO();
        home.setPage("talnolor://homepage");
        home.setAction(Arrays.asList("enter"));
        TriggerPointConfig reach = new TriggerPointConfig();
        reach.pages = Collections.singletonList(home);
        // Saved straight into the displayer singleton before launch; the finally block saves an
        // empty config and resets it for later tests.
        GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(reach);
        startWzpServer();
        try {
            // The home page (a fragment of the main page) shows.
            AppStart.launch(false);

            // If no query arrives within 10 s, asked is null and the next line fails with an
            // exception.
            WzpServer.Request asked = server.takeRequest("/xhr/reach/queryReachInfo");
            assertEquals("talnolor://homepage", asked.params.getString("page"));
            assertEquals("enter,leave", asked.params.getString("action"));
        } finally {
            GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(new TriggerPointConfig());
            GlobalTriggerDialogDisplayer.INSTANCE.reset();
        }
    }

    @Test
    public void aScreenOfTheServersReachConfigAsksForItsReachPopupsWhenItShowsIsBackOnTopAndIsLeft() throws Exception {
        // The reach config comes with the app's common config, as the start asks for it.
        startWzpServer().enqueue("/xhr/common/checkConfig.json", "{\"code\":\"200\",\"data\":{\"reachConfig\":{\"pages\":"
                + "[{\"page\":\"" + AboutActivity.ROUTER_URL + "\",\"action\":[\"enter\",\"leave\"]}]}}}");
        // The reach answer carries a leave popup and a floating button but no enter popup; only
        // one is queued, so the later return query is answered 404.
        server.enqueue("/xhr/reach/queryReachInfo",
                "{\"code\":\"200\",\"data\":{\"leavePopWindow\":{\"type\":0,\"targetUrl\":\"https://act.example/stay.html\"},"
                + "\"floatingWindow\":{\"type\":0,\"imageUrl\":\"http://127.0.0.1/f.png\",\"schemeUrl\":\"talnolor://homepage\"}}}");
        // Takes the reach config from the checkConfig answer queued first.
        loadCommonConfig();
        // Reset, then re-enabled, in the same order as TestYXApplication.onCreate, so the
        // displayer starts from the config just loaded.
        GlobalTriggerDialogDisplayer.INSTANCE.reset();
        GlobalTriggerDialogDisplayer.INSTANCE.priorityHandler.setEnabled(true);
        try {
            ActivityController<AboutActivity> screen = openAbout();

            WzpServer.Request asked = server.takeRequest("/xhr/reach/queryReachInfo");
            assertEquals(AboutActivity.ROUTER_URL, asked.params.getString("page"));
            assertEquals("enter,leave", asked.params.getString("action"));
            // No enter popup answered: the next trigger may ask again. The answer's floating button shows over the screen.
            Screens.await(() -> GlobalTriggerDialogDisplayer.INSTANCE.containerRef == null);
            Screens.await(() -> screen.get().findViewById(R.id.iv_float_close) != null);

            // Pausing and resuming brings the screen back on top, which sends a second query with
            // the return action.
            screen.pause().resume();
            assertEquals("return,leave", server.takeRequest("/xhr/reach/queryReachInfo").params.getString("action"));
            Screens.await(() -> GlobalTriggerDialogDisplayer.INSTANCE.containerRef == null);

            // Leaving, the leave popup of the first answer holds the screen once.
            screen.get().finish();
            // The first finish is held back by the leave popup from the first answer; only the
            // second one goes through.
            assertFalse(screen.get().isFinishing());
            screen.get().finish();
            assertTrue(screen.get().isFinishing());
        } finally {
            GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(new TriggerPointConfig());
            GlobalTriggerDialogDisplayer.INSTANCE.reset();
        }
    }

    /** The app's common config (reach popups, push guides ...) as the start asks for it. */
    private void loadCommonConfig() throws Exception {
        // Cleared so the wait below ends on this request's answer and not on one left from the
        // app's start.
        ConfigManager.getInstance().responseModel = null;
        new CheckConfigRequest(ConfigManager.getInstance().collectRequestConfigs()).query(ConfigManager.getInstance());
        // Waits up to 10 s for the request to reach the server and removes it from the record.
        server.takeRequest("/xhr/common/checkConfig.json");
        Screens.await(() -> ConfigManager.getInstance().responseModel != null);
    }

    /** The about screen, opened by its router url. */
    private static ActivityController<AboutActivity> openAbout() {
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router only starts an intent from the plain host activity; Robolectric launches
        // nothing, so that intent is taken and built into an AboutActivity that setup takes
        // through to resumed.
        SchemeRouter.route(host, AboutActivity.ROUTER_URL);
        return Robolectric.buildActivity(AboutActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }
}
