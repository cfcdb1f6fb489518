/*
 * Drives the mail-account binding screen through its own start method and checks three things. The
 * tips name the mobile number, the bind button stays disabled until a password is typed, and a tap
 * then reaches the sign-in call, whose failing answer ends as the network-failure toast. Each test
 * signs out afterwards.
 */
package com.netease.yanxuan.module.login.mobile.binding;

import android.widget.EditText;
import android.widget.TextView;

import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.signOut;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A mobile login whose number a mail account already holds: binding asks for that account's password,
// which the sign-in service (a stand-in that answers "service unavailable") checks.
@RunWith(RobolectricTestRunner.class)
public class MailBindingActivityTest {

    /**
     * Runs after every test, pass or fail, so whatever sign-in state the binding flow left is
     * cleared before the next test opens a screen.
     */
    @After
    public void signOutAfter() {
        signOut();
    }

    @Test
    public void bindingTheMailAccountNeedsItsPasswordBeforeTheSignInService() {
        // Screens.open passes a host activity to the lambda and returns the MailBindingActivity
        // that the start call launches, with the phone number and mail address the screen shows.
        MailBindingActivity binding = open(host -> MailBindingActivity.start(host, new URSAccount(), new TokenExCookieModel(),
                "13800000000", "tester@163.com", -1));
        assertTrue(((TextView) binding.findViewById(R.id.tv_tips)).getText().toString().contains("13800000000"));
        // With the password field empty the button is disabled, so the enabled check after setText
        // shows that the screen follows the field's text.
        assertFalse(binding.findViewById(R.id.btn_binding).isEnabled());

        ((EditText) binding.findViewById(R.id.edit_pwd)).setText("secret");
        assertTrue(binding.findViewById(R.id.btn_binding).isEnabled());
        binding.findViewById(R.id.btn_binding).performClick();
        // The expected text is read from the same string resource the screen uses, so the check
        // does not depend on the locale's wording.
        assertEquals(binding.getString(R.string.network_load_fail), toastText());
    }
}
