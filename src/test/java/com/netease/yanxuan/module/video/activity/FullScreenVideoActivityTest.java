package com.netease.yanxuan.module.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PlayVideoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.video.state.VideoPlayerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page's "playVideoX" call opens the full-screen player on the shared player, which follows
 * the screen going off (the presenter's ScreenReceiver, registered for the screen broadcasts) and is
 * left, reset, on back.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityTest {

    @Test
    public void pagePlaysTheVideoFullScreenFollowsTheScreenAndBackLeavesIt() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        new PlayVideoHandler().handle(new JSMessage(1, "playVideoX",
                "{\"title\":\"Kettle\",\"videoUrl\":\"https://v.example/kettle.mp4\",\"isFullScreen\":true,\"startTime\":12}"),
                web, null, null);
        Intent intent = shadowOf(web).getNextStartedActivity();

        FullScreenVideoActivity page = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertSame(page.getWindow().getDecorView(), page.getPlayer().getRootView());
        assertEquals(Uri.parse("https://v.example/kettle.mp4"), page.getPlayer().videoUri);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, page.screenState);

        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(-1, VideoPlayerState.currentIndex);
        assertTrue(VideoPlayerState.active);
    }
}
