package com.netease.yanxuan.module.shortvideo.yxvideo;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video screen, opened by its router URL: it hosts the short-video page, whose first page of
 * videos fails with no server and offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class YXShortVideoActivityTest {

    @Test
    public void screenHostsTheVideoPageWhichOffersARetry() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, YXShortVideoActivity.ROUTER_URL);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(YXShortVideoActivity.class.getName(), intent.getComponent().getClassName());
        YXShortVideoActivity screen = Robolectric.buildActivity(YXShortVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.short_video_fragment_container_view);
        assertTrue(page instanceof YXShortVideoFragment);
        assertTrue(page.requireView().findViewById(R.id.error_view).isShown());
        assertTrue(page.requireView().findViewById(R.id.error_retry_btn).isShown());
        assertFalse(page.requireView().findViewById(R.id.loading_view).isShown());
    }
}
