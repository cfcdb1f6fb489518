/*
 * Checks the enterprise-mail login screen, started through `QYYLoginActivity.start` from a host
 * activity. The login button is enabled only once both the account and the password are filled. A
 * click stores the account in UserSession only after the privacy bar is checked; the same click
 * without it leaves the stored name unchanged.
 */
package com.netease.yanxuan.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowChoreographer;

import app.account.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QYYLoginActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theEnterpriseMailLoginStartsOnlyOnceThePrivacyTermsAreAgreed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QYYLoginActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QYYLoginActivity.class.getName(), started.getComponent().getClassName());
        QYYLoginActivity login = Robolectric.buildActivity(QYYLoginActivity.class, started).setup().get();

        ((EditText) login.findViewById(R.id.edt_qyy_account)).setText("someone@corp.example");
        // An account alone keeps the button disabled.
        assertFalse(login.findViewById(R.id.btn_qyy_login).isEnabled());
        ((EditText) login.findViewById(R.id.edt_qyy_password)).setText("secret");
        // Filling the password as well is what enables it.
        assertTrue(login.findViewById(R.id.btn_qyy_login).isEnabled());

        login.findViewById(R.id.btn_qyy_login).performClick();
        ShadowLooper.idleMainLooper();
        // With the terms unchecked the click does not store the typed account; idling the looper
        // first lets any posted work finish before the check.
        assertNotEquals("someone@corp.example", UserSession.getQyyUsername());

        ((RegisterPrivacyBar) login.findViewById(R.id.lv_privacy_agree)).setPrivacyChecked(true);
        login.findViewById(R.id.btn_qyy_login).performClick();
        ShadowLooper.idleMainLooper();
        // The same click after agreeing stores the typed account as the session's enterprise
        // username.
        assertEquals("someone@corp.example", UserSession.getQyyUsername());
    }
}
