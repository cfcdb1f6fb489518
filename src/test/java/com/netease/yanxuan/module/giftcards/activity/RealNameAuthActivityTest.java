/*
 * Checks the real-name form's confirm button: it is enabled only once a name and an 18-character
 * ID number have both been entered. The form is launched through RealNameAuthActivity.start from a
 * plain host activity. The intent that the host records is then used to build the form, so the
 * form gets the same extras that start put in.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.netease.yanxuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void confirmNeedsANameAndAnEighteenCharacterIdNumber() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RealNameAuthActivity.start(host, RealNameAuthActivity.REQUEST_AUTH_FROM_BUY, false, null);
        // Under Robolectric the launch is only recorded on the host's shadow, and this reads it
        // back.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, so the form sees the request code and flags that start
        // passed.
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, started).setup().get();
        EditText name = auth.findViewById(R.id.tv_name_auth_input_name);
        EditText idNumber = auth.findViewById(R.id.tv_name_auth_input_id_card);

        // The ID number has 18 characters but there is no name yet, so confirm stays off.
        idNumber.setText("11010519491231002X");
        assertFalse(auth.findViewById(R.id.confirm_btn).isEnabled());
        name.setText("张三");
        assertTrue(auth.findViewById(R.id.confirm_btn).isEnabled());
        // One character short at 17, so confirm turns off again even though the name is there.
        idNumber.setText("11010519491231002");
        assertFalse(auth.findViewById(R.id.confirm_btn).isEnabled());
    }
}
