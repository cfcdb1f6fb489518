package com.netease.yanxuan.module.messages.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The message center as the user page opens it (talnolor://msgcenter from the app's route tables); its
// bar that asks to turn notifications on shows only while the system switch is off.
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Test
    public void theTurnOnPushBarShowsOnlyWhileNotificationsAreOff() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, MessageCenterActivity.ROUTER_URL);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<MessageCenterActivity> screen = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.open_push_layout).getVisibility());

        shadowOf(nm).setNotificationsEnabled(true);
        screen.pause().resume();
        assertEquals(View.GONE, screen.get().findViewById(R.id.open_push_layout).getVisibility());
    }
}
