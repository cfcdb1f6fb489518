package com.netease.yanxuan.module.userpage.myphone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import app.util.CountDownManager;
import app.util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConflictPhoneActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    // CountDownManager's one ticker is static: an earlier test in this JVM (any loading overlay)
    // leaves it set while Robolectric drops its queued tick, so register() would start none. Start
    // with none, as a fresh app does.
    @Before
    public void pauseFramesAndDropStaleTicker() {
        ShadowChoreographer.setPaused(true);
        CountDownManager.setTicker(null);
        CountDownManager.getListeners().clear();
    }

    // The app keeps its preferences in memory beyond one test: the next test starts signed out.
    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    /**
     * A signed-in user's phone binding opens the conflict page with the server's model, as
     * PhoneBindCallback does (the route asks for a signed-in user).
     */
    private static ConflictPhoneActivity open(String modelJson) {
        UserSession.setLogin(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConflictPhoneActivity.Companion.start(host, JsonUtil.parseObject(modelJson, ConflictPhoneModel.class));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ConflictPhoneActivity.class, started).setup().get();
    }

    @Test
    public void unbindableAccountOnlyExplainsAndCloses() {
        ConflictPhoneActivity activity = open("{\"status\":4,\"title\":\"t\",\"operateTaskModel\":{\"type\":29}}");

        TextView submit = activity.findViewById(R.id.tv_submit);
        assertEquals("知道了", submit.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        submit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueBindingWaitsForTheCountdown() {
        ConflictPhoneActivity activity = open("{\"status\":2,\"title\":\"t\",\"operateTaskModel\":{\"type\":16}}");
        TextView submit = activity.findViewById(R.id.tv_submit);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("继续绑定(5s)", submit.getText().toString());
        assertFalse(submit.isEnabled());

        // The ticker re-arms itself each second.
        for (int second = 0; second < 5; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("继续绑定", submit.getText().toString());
        assertTrue(submit.isEnabled());
    }

    // A countdown that ends leaves the ticker in its own tick; the one after it still gets that tick.
    @Test
    public void aCountdownEndingInItsTickLeavesTheNextOneItsTick() {
        long[] elapsed = new long[1];
        CountDownManager.CountDownListener ending = new CountDownManager.CountDownListener() {
            @Override
            public void onIntercept(long timeIntercepted) {
                CountDownManager.unregister(this);
            }

            @Override
            public int hashCode() {
                return 1;
            }
        };
        CountDownManager.CountDownListener running = new CountDownManager.CountDownListener() {
            @Override
            public void onIntercept(long timeIntercepted) {
                elapsed[0] += timeIntercepted;
            }

            @Override
            public int hashCode() {
                return 2;
            }
        };
        CountDownManager.register(ending);
        CountDownManager.register(running);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1000, elapsed[0]);
        CountDownManager.unregister(running);
    }
}
