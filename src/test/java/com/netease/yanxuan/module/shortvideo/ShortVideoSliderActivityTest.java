package com.netease.yanxuan.module.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.LoginActivity;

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
 * The video feed, opened by its router URL: with no server its first page fails and it offers a retry;
 * its delete prompt, confirmed by a visitor who is not logged in, opens login and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoSliderActivityTest {

    @Test
    public void feedFailsToItsRetryAndDeleteAsksForLogin() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, "talnolor://videofeed");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ShortVideoSliderActivity.class.getName(), intent.getComponent().getClassName());
        ShortVideoSliderActivity feed = Robolectric.buildActivity(ShortVideoSliderActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(feed.findViewById(R.id.error_view).isShown());
        assertTrue(feed.findViewById(R.id.error_retry_btn).isShown());
        assertFalse(feed.findViewById(R.id.loading_view).isShown());

        feed.showDeleteDialog(6L);
        feed.getSupportFragmentManager().executePendingTransactions();
        ShortVideoDeleteDialog prompt =
                (ShortVideoDeleteDialog) feed.getSupportFragmentManager().findFragmentByTag("ShortVideoDeleteDialog");
        TextView confirm = prompt.requireView().findViewById(R.id.tv_confirm);
        assertEquals("确认删除", confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        feed.getSupportFragmentManager().executePendingTransactions();
        assertFalse(prompt.isAdded());
    }
}
