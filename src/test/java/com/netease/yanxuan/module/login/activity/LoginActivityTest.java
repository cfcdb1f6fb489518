package com.netease.yanxuan.module.login.activity;

import android.app.Activity;
import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import account.login.LoginCallback;
import login.callback.LoginCallbackManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void leavingTheLoginScreenTellsTheWaitingCallerThatLoginFailed() {
        final List<String> results = new ArrayList<>();
        LoginCallbackManager.getInstance().addListener(new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                results.add("success");
            }

            @Override
            public void onLoginFailed() {
                results.add("failed");
            }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LoginActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        login.onBackPressed();

        assertEquals(1, results.size());
        assertEquals("failed", results.get(0));
        assertTrue(login.isFinishing());
    }
}
