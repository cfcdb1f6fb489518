package com.netease.talnolor.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The pro member's launcher icon page, as the settings open it (its route): it shows the kept choice, and confirming
// keeps the one picked.
@RunWith(RobolectricTestRunner.class)
public class SetLauncherIconActivityTest {

    @After
    public void restoreTheChoice() {
        GlobalInfo.setUserSetDefaultLauncherIcon(false);
    }

    @Test
    public void thePickedIconIsKeptOnConfirm() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, SetLauncherIconActivity.ROUTER_URL);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SetLauncherIconActivity.class.getName(), intent.getComponent().getClassName());
        SetLauncherIconActivity page = Robolectric.buildActivity(SetLauncherIconActivity.class, intent).setup().get();
        // nothing kept yet: the pro icon
        assertTrue(((CheckBox) page.findViewById(R.id.cbPro)).isChecked());

        page.findViewById(R.id.rlDefault).performClick();
        assertTrue(((CheckBox) page.findViewById(R.id.cbDefault)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.cbPro)).isChecked());
        page.findViewById(R.id.btConfirm).performClick();

        assertTrue(GlobalInfo.isUserSetDefaultLauncherIcon());
        assertTrue(page.isFinishing());
    }
}
