/*
 * Drives LoginActivity under Robolectric, starting it the way the app does: `LoginActivity.start`
 * or `SchemeRouter.route` from a host activity. The intent that call would launch is popped from
 * the host and built with Robolectric. The tests cover four things: backing out reports failure to
 * a waiting LoginCallback, the other-login-types dialog shares the screen's privacy agreement, the
 * mail form's checks run in order, and a refused mobile-password login leaves UserSession signed
 * out.
 */
package com.netease.yanxuan.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import account.login.LoginCallback;
import app.account.UserSession;
import login.callback.LoginCallbackManager;
import router.SchemeRouter;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        // Records each callback in order, so the test can assert exactly one call and which one.
        final List<String> results = new ArrayList<>();
        // Registered on the shared manager before the screen exists, so it is already waiting when
        // back is pressed.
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
        // Pops the intent that `start` issued instead of launching it, so its target class can be
        // checked and then built.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // Back is the only action, and it is expected to yield exactly one "failed" callback and a
        // finishing screen.
        login.onBackPressed();

        assertEquals(1, results.size());
        assertEquals("failed", results.get(0));
        assertTrue(login.isFinishing());
    }

    // The other sign-in ways open over the login screen and share its privacy agreement.
    @Test
    public void otherLoginTypesShareThePrivacyAgreementAndClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The agreement starts unchecked, so the later `true` can only come from the dialog.
        assertFalse(login.loginView.isPrivacyAgreementValid());

        // "More" among the sign-in ways offers the others.
        AppStart.find(login.getWindow().getDecorView(), LoginWidgetsView.class).findViewWithTag(99).performClick();
        login.findViewById(R.id.newOtherLoginTypes).performClick();
        // Lets the dialog fragment's transaction and any short posted work run before the lookup
        // by tag.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        OtherLoginTypesDialog others = (OtherLoginTypesDialog) login.getSupportFragmentManager().findFragmentByTag("OtherLoginTypesDialog");
        // Checking the box inside the dialog is what flips the login view's agreement, which shows
        // the two share one state.
        others.binding.lvPrivacyAgree.setPrivacyChecked(true);
        assertTrue(login.loginView.isPrivacyAgreementValid());

        others.binding.ivClose.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Closing removes the fragment, so its tag no longer resolves.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("OtherLoginTypesDialog"));
    }

    // The login form's own checks in mail mode, before the sign-in service (a stand-in that answers "service unavailable").
    @Test
    public void mailLoginRefusesAnEmptyOrMalformedAccountAndWaitsForTheAgreement() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(host, "talnolor://yxlogin?other_account_type=-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText account = AppStart.find(login.findViewById(R.id.lv_account_input), EditText.class);
        // The password is filled from the start, so each click trips only an account or agreement
        // check.
        AppStart.find(login.findViewById(R.id.lv_pwd_input), EditText.class).setText("secret");
        View loginButton = login.findViewById(R.id.login_btn);

        // Each click shows the toast of the first check that fails: empty account, then a
        // malformed one, then a valid mail with the agreement unchecked.
        loginButton.performClick();
        assertEquals(login.getString(R.string.login_username_empty), toastText());
        account.setText("not an account");
        loginButton.performClick();
        assertEquals(login.getString(R.string.login_username_form_error), toastText());
        account.setText("tester@163.com");
        loginButton.performClick();
        assertEquals(login.getString(R.string.please_chekc_mobile_privacy), toastText());

        login.loginView.setAgreePrivacy(true);
        loginButton.performClick();
        // nothing answers the login: its failure comes back from the request queue's thread
        String failed = login.getString(R.string.network_load_fail);
        await(() -> failed.equals(toastText()));
        // Even after the request has gone out, the failed answer leaves the session signed out.
        assertFalse(UserSession.isLogin());
    }

    // Mobile and password: the sign-in service's refusal reaches the app's own failure message.
    @Test
    public void mobilePasswordLoginShowsTheRefusalAndStaysSignedOut() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(host, "talnolor://yxlogin");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.btn_change_mode).performClick();
        // One press of the mode button moves the view to mode 2, which the rest of the test fills
        // with an 11-digit number and a password.
        assertEquals(2, login.loginView.getCurrentMode());
        AppStart.find(login.findViewById(R.id.lv_account_input), EditText.class).setText("13800138000");
        AppStart.find(login.findViewById(R.id.lv_pwd_input), EditText.class).setText("secret");
        login.loginView.setAgreePrivacy(true);

        login.findViewById(R.id.login_btn).performClick();
        // Here a 100 ms idle of the main looper is enough for the failure toast to show.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(login.getString(R.string.network_load_fail), toastText());
        assertFalse(UserSession.isLogin());
    }
}
