package com.netease.yanxuan.module.shortvideo.yxvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video screen, opened by its router URL: it hosts the short-video page, which asks the server (WZP)
 * for its first page of videos and shows the video's title and author.
 */
@RunWith(RobolectricTestRunner.class)
public class YXShortVideoActivityTest {

    private static final String PULL = "/video/content/pull";

    @Test
    public void screenHostsTheVideoPageWhichShowsTheAnswersVideo() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(PULL, "{\"code\":\"200\",\"data\":{\"records\":[{\"videoDesc\":\"Brewing tea\","
                    + "\"creator\":{\"userName\":\"anna\"},\"replyNum\":2,\"videoInfo\":{\"videoId\":6}}]}}");
            // the video's comments: a main comment and its reply
            server.enqueue("/video/comment/getComment", "{\"code\":\"200\",\"data\":{\"hasNext\":false,\"replyList\":["
                    + "{\"commentId\":1,\"commentContext\":\"Nice tea\",\"replyNum\":1,\"reviewer\":{\"userName\":\"cai\"},"
                    + "\"subReply\":[{\"commentId\":2,\"commentContext\":\"Agreed\",\"reviewer\":{\"userName\":\"ben\"}}]}]}}");
            // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
            ShadowChoreographer.setPaused(true);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(caller, YXShortVideoActivity.ROUTER_URL);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(YXShortVideoActivity.class.getName(), intent.getComponent().getClassName());
            YXShortVideoActivity screen = Robolectric.buildActivity(YXShortVideoActivity.class, intent).setup().get();

            Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.short_video_fragment_container_view);
            assertTrue(page instanceof YXShortVideoFragment);
            Screens.awaitText(screen.getWindow().getDecorView(), "Brewing tea");
            assertNotNull(Screens.findText(page.requireView(), "anna"));
            assertFalse(page.requireView().findViewById(R.id.error_view).isShown());
            assertFalse(page.requireView().findViewById(R.id.loading_view).isShown());

            // a signed-in user's tap on the comment button shows the comments in their panel
            Screens.signIn();
            try {
                page.requireView().findViewById(R.id.iv_video_comment).performClick();
                Dialog comments = ShadowDialog.getLatestDialog();
                assertTrue(comments.isShowing());
                Screens.awaitText(comments.getWindow().getDecorView(), "Nice tea");
                assertNotNull(Screens.findText(comments.getWindow().getDecorView(), "ben"));
                // a long press on another user's comment offers what may be done with it
                Screens.findText(comments.getWindow().getDecorView(), "Nice tea").performLongClick();
                Screens.await(() -> screen.getSupportFragmentManager().findFragmentByTag("YXShortVideoCommentOperationDialog") != null);
                DialogFragment operations = (DialogFragment) screen.getSupportFragmentManager()
                        .findFragmentByTag("YXShortVideoCommentOperationDialog");
                assertTrue(operations.getDialog().isShowing());
                assertNotNull(operations.getDialog().findViewById(R.id.operation_compose_view));
                operations.dismiss();
                comments.dismiss();
            } finally {
                Screens.signOut();
            }
        }
    }

    @Test
    public void aProfilesEmptyFirstPageOffersARetryThatLoadsItsVideos() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // the author's videos after a publish time: none at first, one on the retry
            server.enqueue(PULL, "{\"code\":\"200\",\"data\":{\"records\":[]}}");
            server.enqueue(PULL, "{\"code\":\"200\",\"data\":{\"records\":[{\"videoDesc\":\"Brewing tea\",\"videoInfo\":{\"videoId\":6}}]}}");
            ShadowChoreographer.setPaused(true);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(caller, YXShortVideoActivity.ROUTER_URL + "?source=2&lastPublishTime=100");
            YXShortVideoActivity screen = Robolectric.buildActivity(YXShortVideoActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            View page = screen.getSupportFragmentManager().findFragmentById(R.id.short_video_fragment_container_view).requireView();
            Screens.await(() -> page.findViewById(R.id.error_view).isShown());

            page.findViewById(R.id.error_retry_btn).performClick();
            Screens.awaitText(screen.getWindow().getDecorView(), "Brewing tea");
        }
    }
}
