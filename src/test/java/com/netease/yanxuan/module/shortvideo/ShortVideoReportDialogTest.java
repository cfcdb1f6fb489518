package com.netease.yanxuan.module.shortvideo;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The short-video report sheet: a visitor who is not logged in is sent to login and the sheet closes. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoReportDialogTest {

    @Test
    public void reportingWhileLoggedOutOpensLoginAndClosesTheSheet() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoReportDialog sheet = ShortVideoReportDialog.Companion.newInstance(5L, 6L, 1);
        sheet.showNow(host.getSupportFragmentManager(), "report");

        TextView confirm = sheet.requireView().findViewById(R.id.tv_confirm);
        assertEquals("举报", confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheet.isAdded());
    }
}
