/*
 * Robolectric tests of the screen for setting a new pay password, driven by setting text on its
 * input view and reading the intents it starts. Each test calls PayPwdSetActivity.start on a plain
 * host activity, then builds the screen from the intent that start recorded. Reaching six digits
 * is expected to start PayPwdConfirmSetActivity once, with the password carried as
 * new_pay_password. Later edits start nothing more, and the confirm button starts the step again
 * on its own.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.yanxuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayPwdSetActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theSixthDigitOpensTheConfirmStepOnceWithThePassword() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the intent. The screen is then built from that intent with setup,
        // which runs it through to resumed.
        PayPwdSetActivity.start(host, PayPwdSetActivity.STATUS_SET_NEW_PAY_PWD, "tip", null);
        Intent started = shadowOf(host).getNextStartedActivity();
        PayPwdSetActivity set = Robolectric.buildActivity(PayPwdSetActivity.class, started).setup().get();

        // Five digits, 12345, start no activity.
        set.mPayPasswordInputView.setText("12345");
        assertNull(shadowOf(set).getNextStartedActivity());
        // The sixth digit completes 123456, and the confirm step starts with
        // new_pay_password=123456 in the intent's URI form.
        set.mPayPasswordInputView.setText("123456");
        Intent confirmIntent = shadowOf(set).getNextStartedActivity();
        assertEquals(PayPwdConfirmSetActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertTrue(confirmIntent.toUri(0), confirmIntent.toUri(0).contains("new_pay_password=123456"));

        // Editing at six digits opens no second confirm step.
        set.mPayPasswordInputView.setText("123457");
        // Changing the value while it stays at six digits, to 123457, records no further start.
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    // Back from the confirm step with the six digits kept: the enabled button opens it again.
    @Test
    public void theButtonAtSixDigitsOpensTheConfirmStep() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayPwdSetActivity.start(host, PayPwdSetActivity.STATUS_SET_NEW_PAY_PWD, "tip", null);
        PayPwdSetActivity set = Robolectric.buildActivity(PayPwdSetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        set.mPayPasswordInputView.setText("123456");
        // Drains the intent that the sixth digit started, so the read after the click sees only
        // the button's intent.
        shadowOf(set).getNextStartedActivity();

        // At six digits the confirm button is enabled, and clicking it starts the confirm step
        // again with the same password.
        set.findViewById(R.id.btn_account_security_pwd_confirm).performClick();
        Intent confirmIntent = shadowOf(set).getNextStartedActivity();
        assertEquals(PayPwdConfirmSetActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertTrue(confirmIntent.toUri(0), confirmIntent.toUri(0).contains("new_pay_password=123456"));
    }
}
