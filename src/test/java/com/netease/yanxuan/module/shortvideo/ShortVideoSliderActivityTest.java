/*
 * Each test starts a local WZP test server and queues a canned answer for the feed's recommend
 * path. It routes a scheme URL from a plain activity and checks the intent the router recorded. It
 * then builds ShortVideoSliderActivity with that intent and reads the request body the feed sent.
 * Try-with-resources closes the server when the test ends. Screens.awaitText waits for text the
 * feed fills in after its answer arrives.
 */
package com.netease.yanxuan.module.shortvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video feed, opened by its router URL: it asks the server (WZP) for its first page and shows the video's
 * title and author; its delete prompt, confirmed by a visitor who is not logged in, opens login and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoSliderActivityTest {

    /**
     * The path under which answers are queued and requests are taken.
     */
    private static final String FEED = "/community/xhr/videotrend/recommend";

    @Test
    public void feedShowsTheAnswersVideoAndDeleteAsksForLogin() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // One record with a title, a creator, video id 6 and two goods; hasNext false makes it
            // the only page.
            server.enqueue(FEED, "{\"code\":\"200\",\"data\":{\"hasNext\":false,\"records\":[{\"title\":\"Brewing tea\","
                    + "\"creator\":{\"userName\":\"anna\"},\"videoInfo\":{\"videoId\":6},"
                    + "\"itemList\":[{\"itemId\":1,\"name\":\"Teapot\"},{\"itemId\":2,\"name\":\"Tea cups\"}]}]}}");
            // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
            ShadowChoreographer.setPaused(true);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(caller, "talnolor://videofeed");
            // Robolectric records the intent rather than starting the activity, so the test builds
            // the feed from it by hand.
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(ShortVideoSliderActivity.class.getName(), intent.getComponent().getClassName());
            ShortVideoSliderActivity feed = Robolectric.buildActivity(ShortVideoSliderActivity.class, intent).setup().get();
            // The first request asks for page 1.
            assertEquals(1, JSON.parseObject(server.takeRequest(FEED).body).getIntValue("page"));
            Screens.awaitText(feed.getWindow().getDecorView(), "Brewing tea");
            assertNotNull(Screens.findText(feed.getWindow().getDecorView(), "anna"));
            // Once the record shows, neither the error view nor the loading view is visible.
            assertFalse(feed.findViewById(R.id.error_view).isShown());
            assertFalse(feed.findViewById(R.id.loading_view).isShown());

            // the video's goods entry: two goods, listed in their sheet
            feed.findViewById(R.id.video_goods).performClick();
            Dialog goods = ShadowDialog.getLatestDialog();
            assertTrue(goods.isShowing());
            // The goods sheet fills its list later, so the test waits for a goods name to appear.
            Screens.awaitText(goods.getWindow().getDecorView(), "Tea cups");
            assertNotNull(Screens.findText(goods.getWindow().getDecorView(), "Teapot"));
            // Dismissed so that the delete prompt found next is not mistaken for this sheet.
            goods.dismiss();

            feed.showDeleteDialog(6L);
            // The prompt is added by a fragment transaction; running pending transactions makes it
            // findable by its tag right away.
            feed.getSupportFragmentManager().executePendingTransactions();
            ShortVideoDeleteDialog prompt =
                    (ShortVideoDeleteDialog) feed.getSupportFragmentManager().findFragmentByTag("ShortVideoDeleteDialog");
            TextView confirm = prompt.requireView().findViewById(R.id.tv_confirm);
            assertEquals("确认删除", confirm.getText().toString());
            confirm.performClick();
            ShadowLooper.idleMainLooper();
            // With no login, confirming the delete opens login instead of deleting.
            assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
            feed.getSupportFragmentManager().executePendingTransactions();
            // Pending transactions run first so the prompt's removal is visible.
            assertFalse(prompt.isAdded());
        }
    }

    @Test
    public void aFeedLinkWithATrailingCommaShowsAVideoWithoutAnAuthor() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // This record has neither a creator nor goods, so the feed must show a video without
            // an author.
            server.enqueue(FEED, "{\"code\":\"200\",\"data\":{\"hasNext\":false,\"records\":[{\"title\":\"Brewing tea\","
                    + "\"videoInfo\":{\"videoId\":6}}]}}");
            ShadowChoreographer.setPaused(true);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            // The videolist parameter ends with a comma after the single id 6.
            SchemeRouter.route(caller, "talnolor://videofeed?videolist=6,");
            ShortVideoSliderActivity feed = Robolectric.buildActivity(ShortVideoSliderActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            // the linked video's id goes with the feed request
            assertEquals("[6]", JSON.parseObject(server.takeRequest(FEED).body).getJSONArray("interact").toString());
            Screens.awaitText(feed.getWindow().getDecorView(), "Brewing tea");
        }
    }
}
