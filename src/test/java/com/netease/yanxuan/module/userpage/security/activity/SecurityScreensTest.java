package com.netease.yanxuan.module.userpage.security.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account's security steps: binding a mobile, verifying before a pay password, verifying by an upstream SMS. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    // The form's own checks: a code is asked for a mobile number only, and only a six-digit code is sent.
    @Test
    public void bindingAMobileRefusesAWrongNumberAndAShortCode() {
        BindMobileActivity bind = open(host -> BindMobileActivity.start(host, BindMobileActivity.BIND_MOBILE_STEP_UN_BIND, null, 0));
        assertTrue(shows(bind, R.string.account_security_bind_mobile_long));
        EditText mobile = bind.findViewById(R.id.edit_mobile);
        View getCode = bind.findViewById(R.id.btn_get_verify_code);

        mobile.setText("12345");
        assertFalse(getCode.isEnabled());
        getCode.performClick();
        assertEquals(bind.getString(R.string.ria_hint_submit_wrong_phone_format), toastText());

        mobile.setText("13800000000");
        assertTrue(getCode.isEnabled());
        ((EditText) bind.findViewById(R.id.edit_verify_code)).setText("123");
        bind.findViewById(R.id.btn_verify_code_confirm).performClick();
        assertEquals(bind.getString(R.string.verify_code_error), toastText());
    }

    @Test
    public void payPasswordVerificationSwitchesBetweenPasswordAndMobile() {
        PayPwdVerifyActivity verify = open(host -> PayPwdVerifyActivity.start(host, 1, true, null));
        assertTrue(verify.findViewById(R.id.view_account_security_input_pay_pwd).isShown());
        assertFalse(verify.findViewById(R.id.view_verify_mobile).isShown());

        verify.findViewById(R.id.tv_account_security_change_verify_method).performClick();
        assertFalse(verify.findViewById(R.id.view_account_security_input_pay_pwd).isShown());
        assertTrue(verify.findViewById(R.id.view_verify_mobile).isShown());
    }

    // Its code request goes by WZP, which has no server here: the failure is the page's result, and its button closes it.
    @Test
    public void upstreamSmsVerificationShowsAFailedCodeRequestAndThenCloses() {
        UpstreamSmsVerifyActivity sms = open(host -> UpstreamSmsVerifyActivity.start(host, "C1", 0));
        assertTrue(shows(sms, R.string.mobile_phone_verify));
        TextView send = sms.findViewById(R.id.tv_send_sms_tip);
        await(() -> sms.getString(R.string.coupon_check_and_look).contentEquals(send.getText()));

        send.performClick();
        assertTrue(sms.isFinishing());
    }
}
