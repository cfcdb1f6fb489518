package com.netease.yanxuan.module.login.association;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileBindCheckModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.login.activity.CheckAccountActivity;
import com.netease.yanxuan.module.login.activity.MobileAccountLoginTipActivity;
import com.netease.yanxuan.module.login.activity.QYYLoginActivity;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import app.login.LoginManager;
import app.login3.ThirdPartyLoginManager;
import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.signIn;
import static com.netease.yanxuan.Screens.signOut;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Linking a mobile to an account, during a login and from the settings. The sign-in service is a
 * stand-in that answers "service unavailable": each flow runs through the app's own checks to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationScreensTest {

    // A mobile login found an account that the number already serves.
    private static final String BIND_CHECK = "{\"aliasDetails\":[{\"aliasType\":29}],\"userAssets\":{\"userId\":7,\"nickName\":\"old\"}}";

    @After
    public void signOutAfter() {
        signOut();
    }

    @Test
    public void linkingAMobileAsksForTheAgreementAndAValidNumberBeforeTheSignInService() {
        signIn();
        AssociateMobileActivity associate = open(host -> AssociateMobileActivity.start(host, 8));
        EditText mobile = AppStart.find(associate.findViewById(R.id.lv_account_input), EditText.class);
        mobile.setText("13800000000");

        associate.findViewById(R.id.btn_get_sms).performClick();
        assertEquals(associate.getString(R.string.please_chekc_mobile_privacy), toastText());

        ((RegisterPrivacyBar) associate.findViewById(R.id.clv_privacy_bar)).setPrivacyChecked(true);
        mobile.setText("12345");
        associate.findViewById(R.id.btn_get_sms).performClick();
        assertEquals(associate.getString(R.string.phone_number_error), toastText());

        // A valid number reaches the sign-in service, whose answer the app shows.

        mobile.setText("13800000000");
        associate.findViewById(R.id.btn_get_sms).performClick();
        assertEquals(associate.getString(R.string.network_load_fail), toastText());
    }

    // An enterprise-mail login whose account the server says still needs a mobile: the login's answer, then the
    // association check's, open the linking page for the account that the check names.
    @Test
    public void aLoginThatTheServerSaysNeedsAMobileOpensTheLinkingPageForItsAccount() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        // The login screen that opens this one leaves no login manager behind (LoginActivity.onDestroy resets it).
        ThirdPartyLoginManager.instance = null;
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/urlLogin", "{\"result\":true,\"cookie\":[\"S:1\"],\"token\":\"t\"}");
            server.enqueue("/xhr/accountRelate/relateMobileCheck.json",
                    "{\"code\":\"200\",\"data\":{\"status\":1,\"hasRegister\":true,\"userId\":7,\"nickName\":\"old\"}}");
            QYYLoginActivity login = open(QYYLoginActivity::start);
            ((EditText) login.findViewById(R.id.edt_qyy_account)).setText("someone@corp.example");
            ((EditText) login.findViewById(R.id.edt_qyy_password)).setText("secret");
            ((RegisterPrivacyBar) login.findViewById(R.id.lv_privacy_agree)).setPrivacyChecked(true);
            login.findViewById(R.id.btn_qyy_login).performClick();

            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent linking = shadowOf(login).getNextStartedActivity();
            assertEquals(AssociateMobileActivity.class.getName(), linking.getComponent().getClassName());
            AssociateMobileActivity associate = open(host -> host.startActivity(linking));
            assertEquals("old", ((TextView) associate.findViewById(R.id.tv_name)).getText().toString());
            // The check carries the login's cookie.
            String cookie = server.takeRequest("/xhr/accountRelate/relateMobileCheck.json").headers.getString("Cookie");
            assertTrue(cookie, cookie.contains("S=1"));
        } finally {
            ThirdPartyLoginManager.instance = null;
        }
    }

    @Test
    public void notSettingTheLoginMobileAsMyMobileStillCompletesTheLogin() {
        AssociationStateModel state = JsonUtil.parseObject("{\"mobile\":\"13800000000\"}", AssociationStateModel.class);
        LoginResultModel login = JsonUtil.parseObject("{\"cookie\":[\"S=1\"],\"token\":\"t\"}", LoginResultModel.class);
        AssociateSettingPhoneActivity setting = open(host -> AssociateSettingPhoneActivity.start(host, state, login, -1, "13800000000", false));
        assertTrue(((TextView) setting.findViewById(R.id.tv_tips)).getText().toString().contains("138****0000"));

        setting.findViewById(R.id.tv_cancel).performClick();
        assertTrue(UserSession.isLogin());
        assertEquals("13800000000", UserSession.getUsername());
        assertTrue(setting.isFinishing());
    }

    // The account form's own checks before the sign-in service: an account, in a legal form.
    @Test
    public void checkingTheOldAccountRefusesAnEmptyOrMalformedAccount() {
        // The old account can sign in by mail or by QQ: the form is for mail, QQ is offered beside it.
        CheckAccountActivity check = open(host -> CheckAccountActivity.start(host,
                JsonUtil.parseObject("{\"aliasDetails\":[{\"aliasType\":29},{\"aliasType\":11}]}", MobileBindCheckModel.class),
                "13800000000", -1, new TokenExCookieModel(), new URSAccount()));
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.cv_login)).getChildCount());
        EditText account = AppStart.find(check.findViewById(R.id.lv_account_input), EditText.class);
        EditText password = AppStart.find(check.findViewById(R.id.lv_pwd_input), EditText.class);

        password.setText("secret");
        check.findViewById(R.id.login_btn).performClick();
        assertEquals(check.getString(R.string.login_username_empty), toastText());

        account.setText("no such@account!");
        check.findViewById(R.id.login_btn).performClick();
        assertEquals(check.getString(R.string.login_username_form_error), toastText());
    }

    // An old account whose only way to sign in is one the page leaves out (alias type 38): the page opens, with no
    // other way to offer.
    @Test
    public void checkingAnOldAccountWithOnlyALeftOutWayToSignInOpensWithNoOtherWay() {
        CheckAccountActivity check = open(host -> CheckAccountActivity.start(host,
                JsonUtil.parseObject("{\"aliasDetails\":[{\"aliasType\":38}]}", MobileBindCheckModel.class),
                "13800000000", -1, new TokenExCookieModel(), new URSAccount()));
        assertEquals(View.GONE, check.findViewById(R.id.llOtherLoginContainer).getVisibility());
    }

    // Offline, the old account's other way to sign in (QQ) says so, before any login has held a screen.
    @Test
    public void signingInTheOldAccountByQqOfflineSaysTheNetworkIsUnavailable() {
        LoginManager.INSTANCE.release();
        CheckAccountActivity check = open(host -> CheckAccountActivity.start(host,
                JsonUtil.parseObject("{\"aliasDetails\":[{\"aliasType\":29},{\"aliasType\":11}]}", MobileBindCheckModel.class),
                "13800000000", -1, new TokenExCookieModel(), new URSAccount()));
        shadowOf((ConnectivityManager) check.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ((ViewGroup) check.findViewById(R.id.cv_login)).getChildAt(0).performClick();
        assertEquals(check.getString(com.qiyukf.unicorn.R.string.network_unavailable), toastText());
    }

    @Test
    public void theMobileLoginTipOffersTheAccountThatTheNumberServes() {
        MobileAccountLoginTipActivity tip = open(host -> MobileAccountLoginTipActivity.start(host,
                JsonUtil.parseObject(BIND_CHECK, MobileBindCheckModel.class), "13800000000", -1,
                new TokenExCookieModel(), new URSAccount()));
        assertTrue(((TextView) tip.findViewById(R.id.title_h1)).getText().toString().contains("138****0000"));

        tip.findViewById(R.id.tv_submit).performClick();
        assertEquals(CheckAccountActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
    }
}
