/*
 * Robolectric tests of the account-security screens: mobile binding, the security overview, pay
 * password verification and upstream SMS verification. Most tests open a screen through
 * Screens.open and assert on enabled state, visibility, toasts or started intents. Every test that
 * starts a WzpServer first sets the home privacy flag, queues its answers and then awaits the
 * outcome. Two tests pause choreographer frames and build the screen with an ActivityController,
 * so that they end its lifecycle themselves in a finally block.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import ht.org.greenrobot.eventbus2.Subscribe;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static com.netease.yanxuan.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        // Five digits leave the get-code button disabled. performClick still reaches its listener,
        // which toasts the wrong-format message.
        mobile.setText("12345");
        assertFalse(getCode.isEnabled());
        getCode.performClick();
        assertTrue(toasted(bind.getString(R.string.ria_hint_submit_wrong_phone_format)));

        // An eleven-digit number enables the button.
        mobile.setText("13800000000");
        assertTrue(getCode.isEnabled());
        ((EditText) bind.findViewById(R.id.edit_verify_code)).setText("123");
        // A three-digit code yields the verify_code_error toast when confirm is clicked.
        bind.findViewById(R.id.btn_verify_code_confirm).performClick();
        assertTrue(toasted(bind.getString(R.string.verify_code_error)));
    }

    // A bind that the server takes is told to its callers as a success, though the user leaves before the screen closes itself.
    @Test
    public void aBindTheServerTakesIsASuccessWhenTheUserLeavesAtOnce() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        List<Integer> results = new ArrayList<>();
        // An anonymous subscriber on the default bus collects each MobileVerifyEvent result into
        // results. It is unregistered in the finally block.
        Object caller = new Object() {
            @Subscribe
            public void onEvent(MobileVerifyEvent event) {
                results.add(event.getResult());
            }
        };
        EventBus.getDefault().register(caller);
        // Paused before any activity is built, so the screen gets no frames while the test runs.
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BindMobileActivity.start(host, BindMobileActivity.BIND_MOBILE_STEP_UN_BIND, "tip", 0);
        // The controller is kept rather than just the activity, so the finally block can pause,
        // stop and destroy it.
        ActivityController<BindMobileActivity> screen = Robolectric.buildActivity(BindMobileActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        try (WzpServer server = WzpServer.start()) {
            // Code 200 with an empty data object is the answer for an accepted bind.
            server.enqueue("/xhr/mobileVerify/bind.json", "{\"code\":\"200\",\"data\":{}}");
            BindMobileActivity bind = screen.get();
            ((EditText) bind.findViewById(R.id.edit_mobile)).setText("13800000000");
            ((EditText) bind.findViewById(R.id.edit_verify_code)).setText("123456");
            bind.findViewById(R.id.btn_verify_code_confirm).performClick();
            // The success toast shows that the bind went through. The finally block then destroys
            // the screen right away, before it closes itself.
            await(() -> toasted(bind.getString(R.string.binding_success)));
        } finally {
            screen.pause().stop().destroy();
            EventBus.getDefault().unregister(caller);
        }
        // Exactly one event must have reached the subscriber, and its result must be 0.
        assertEquals(List.of(0), results);
    }

    // Back from binding a mobile, the page shows the bound number, no longer marked as not bound.
    @Test
    public void accountSecurityShowsANewlyBoundMobileWithoutTheNotBoundTip() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // enqueue chains, and the two answers are served in order: the first has no mobile,
            // the second has one.
            server.enqueue("/xhr/user/getSecurity.json", "{\"code\":\"200\",\"data\":{\"mobileBindV2Degrade\":true}}")
                    .enqueue("/xhr/user/getSecurity.json", "{\"code\":\"200\",\"data\":{\"mobileBindV2Degrade\":true,\"mobile\":\"13800001234\"}}");
            AccountSecurityActivity security = open(AccountSecurityActivity::start);
            View bind = security.findViewById(R.id.item_bind_mobile);
            // After the first load there is no mobile, so the not-bound tip is shown.
            await(() -> bind.findViewById(R.id.tv_extra_middlr_tips).isShown());
            // Pausing and resuming the activity is expected to load the page again, which takes
            // the second queued answer.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(security);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(security);
            // The bound number 13800001234 is expected as 138****1234, with its middle four digits
            // masked.
            await(() -> "138****1234".contentEquals(((TextView) bind.findViewById(R.id.item_extra_info)).getText()));
            assertFalse(bind.findViewById(R.id.tv_extra_middlr_tips).isShown());
        }
    }

    @Test
    public void payPasswordVerificationSwitchesBetweenPasswordAndMobile() {
        // With these arguments the pay-password input is shown first and the mobile view stays
        // hidden.
        PayPwdVerifyActivity verify = open(host -> PayPwdVerifyActivity.start(host, 1, true, null));
        assertTrue(verify.findViewById(R.id.view_account_security_input_pay_pwd).isShown());
        assertFalse(verify.findViewById(R.id.view_verify_mobile).isShown());

        // The change-method text swaps which of the two views is shown.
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
        // After the failed request the send tip reads coupon_check_and_look. The test awaits that
        // text because the failure arrives asynchronously.
        await(() -> sms.getString(R.string.coupon_check_and_look).contentEquals(send.getText()));

        send.performClick();
        // In this state the tip closes the page, leaving the activity finishing.
        assertTrue(sms.isFinishing());
    }

    // The server's code and number: the page says how to send them, and its button opens the messages app with both.
    @Test
    public void upstreamSmsVerificationSendsTheServersCodeToItsNumber() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host records the intent. The screen is built inside the server block, so its code
        // request meets the queued answer.
        UpstreamSmsVerifyActivity.start(host, "C1", 0);
        ActivityController<UpstreamSmsVerifyActivity> screen = null;
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/coupon/sms/getCode.json", "{\"code\":\"200\",\"data\":{\"phone\":\"10690000\","
                    + "\"code\":\"YX1234\",\"validTime\":60,\"textList\":[{\"value\":\"send the code\"}]}}");
            screen = Robolectric.buildActivity(UpstreamSmsVerifyActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            UpstreamSmsVerifyActivity sms = screen.get();
            TextView send = sms.findViewById(R.id.tv_send_sms_tip);
            await(() -> sms.getString(R.string.upstream_sms_coupon_send_sms).contentEquals(send.getText()));
            // The request's activationCode param is the C1 passed to start.
            assertEquals("C1", server.takeRequest("/xhr/coupon/sms/getCode.json").params.getString("activationCode"));

            send.performClick();
            // Clicking the tip starts a SENDTO intent whose data is smsto: plus the server's
            // phone, so 10690000 gives smsto:10690000, with the server's code as the sms_body
            // extra.
            Intent messages = shadowOf(sms).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, messages.getAction());
            assertEquals("smsto:10690000", messages.getDataString());
            assertEquals("YX1234", messages.getStringExtra("sms_body"));
        } finally {
            // Its countdown polls until the page goes.
            if (screen != null) {
                // Destroyed only if the controller was built; if setup never ran, screen is still
                // null.
                screen.destroy();
            }
        }
    }
}
