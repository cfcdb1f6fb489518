package com.netease.yanxuan.module.live.replay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.module.video.core.YXVideoView2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;

import java.io.FileNotFoundException;

import intent.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live room's replay, opened by its router URL: it asks the server (WZP) for the room's replay and shows its
 * anchor and view count; a good replay plays with no error panel over it until its video fails to load, a room
 * without a replay tells that the video is gone and offers no retry, more lives are offered when the answer says so,
 * and close leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    private static final String REPLAY = "/xhr/live/replay/index.json";

    @Test
    public void goodReplayShowsNoErrorPanelUntilItsVideoFailsToLoad() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(REPLAY, "{\"code\":\"200\",\"data\":{\"hasReplay\":true,\"replayInfo\":{\"viewCount\":5,"
                    + "\"videoUrl\":\"https://v.example/replay/7.mp4\",\"anchor\":{\"nickname\":\"bo\"}}}}");
            ReplayActivity replay = Screens.open(ReplayActivity.ROUTER_URL + "?id=7&type=2");
            Screens.awaitText(replay.getWindow().getDecorView(), "bo");
            assertEquals("5", replay.binding.liveViewsCount.getText().toString());
            YXVideoView2 player = (YXVideoView2) replay.binding.viewVideo.player;
            assertEquals("https://v.example/replay/7.mp4", player.dataSource);
            assertFalse(replay.binding.stateLayout.getRoot().isShown());

            // the player (no media decodes on this host) reports that the video failed to load
            player.onPlayerError(new ExoPlaybackException(0, "Source error", new FileNotFoundException("7.mp4")));
            Screens.await(() -> replay.binding.stateLayout.getRoot().isShown());
            assertEquals(replay.getString(R.string.live_video_dismiss),
                    replay.binding.stateLayout.errorInfo.getText().toString());
            assertFalse(replay.binding.stateLayout.errorRetry.isShown());
        }
    }

    @Test
    public void replayThatTheServerFailsToGiveTellsTheVideoIsGone() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(REPLAY, "{\"code\":\"500\",\"msg\":\"busy\"}");
            ReplayActivity replay = Screens.open(ReplayActivity.ROUTER_URL + "?id=7&type=2");
            server.takeRequest(REPLAY);
            // the failed query leaves no blank page: it tells that the video is gone
            Screens.await(() -> replay.binding.stateLayout.getRoot().isShown());
            assertEquals(replay.getString(R.string.live_video_dismiss),
                    replay.binding.stateLayout.errorInfo.getText().toString());
        }
    }

    @Test
    public void anotherReplayOpenedOverTheScreenIsTheOneItRebuildsWith() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(REPLAY, "{\"code\":\"200\",\"data\":{\"hasReplay\":false}}");
            ShadowChoreographer.setPaused(true);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(host, ReplayActivity.ROUTER_URL + "?id=7&type=2");
            ActivityController<ReplayActivity> screen =
                    Robolectric.buildActivity(ReplayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            assertEquals("7", server.takeRequest(REPLAY).params.getString("id"));

            // the open screen is handed replay 9: Android rebuilds the screen with the screen's intent
            SchemeRouter.route(host, ReplayActivity.ROUTER_URL + "?id=9&type=2");
            screen.newIntent(shadowOf(host).getNextStartedActivity());
            assertEquals(9L, IntentUtils.getLongParam(screen.get().getIntent(), ReplayActivity.PARAM_ID, 0L));
        }
    }

    @Test
    public void roomWithoutReplayShowsItsAnchorAndTellsTheVideoIsGone() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(REPLAY, "{\"code\":\"200\",\"data\":{\"hasReplay\":false,\"moreLive\":true,"
                    + "\"replayInfo\":{\"viewCount\":12,\"anchor\":{\"nickname\":\"anna\"}}}}");
            ReplayActivity replay = Screens.open(ReplayActivity.ROUTER_URL + "?id=9&type=1");
            assertEquals("9", server.takeRequest(REPLAY).params.getString("id"));
            Screens.awaitText(replay.getWindow().getDecorView(), "anna");
            assertEquals("12", replay.binding.liveViewsCount.getText().toString());

            assertTrue(replay.binding.stateLayout.getRoot().isShown());
            assertFalse(replay.binding.stateLayout.errorRetry.isShown());
            assertEquals(replay.getString(R.string.live_video_dismiss),
                    ((TextView) replay.findViewById(R.id.error_info)).getText().toString());
            assertTrue(replay.findViewById(R.id.btn_more_live).isShown());
            assertFalse(replay.findViewById(R.id.go_back_live_btn).isShown());

            // more lives: the lives on air and the lives to come, each under its title
            server.enqueue("/xhr/live/liveList.json", "{\"code\":\"200\",\"data\":{"
                    + "\"livingList\":[{\"liveId\":3,\"status\":2,\"title\":\"Pots live\",\"anchor\":{}}],"
                    + "\"preList\":[{\"liveId\":4,\"status\":1,\"title\":\"Cups tomorrow\",\"anchor\":{}}]}}");
            replay.findViewById(R.id.btn_more_live).performClick();
            Screens.await(() -> replay.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof MoreLiveDialog && f.getView() != null));
            View dialog = ((MoreLiveDialog) replay.getSupportFragmentManager().getFragments().get(0))
                    .requireDialog().getWindow().getDecorView();
            Screens.awaitText(dialog, "Pots live");
            assertNotNull(Screens.findText(dialog, "Cups tomorrow"));
            assertNotNull(Screens.findText(dialog, replay.getString(R.string.live_notice)));

            replay.findViewById(R.id.close_live).performClick();
            assertTrue(replay.isFinishing());
        }
    }
}
