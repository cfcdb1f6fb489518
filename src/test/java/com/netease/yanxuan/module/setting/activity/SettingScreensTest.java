/*
 * Drives the settings screen and the account screens it opens as a signed-in user, through a
 * shared Screens helper. Where a screen loads over the network, answers are queued per path on a
 * WzpServer. Each server is closed by try-with-resources before the checks that need no more
 * answers. Tests that need requests first set the home privacy flag, because without it the app
 * sends none.
 */
package com.netease.yanxuan.module.setting.activity;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.userpage.myphone.MyPhoneActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.account.UserSession;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static com.netease.yanxuan.Screens.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the account screens that it leads to, signed in. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Gives each test a signed-in session; the sign-out test relies on isLogin() being true at the
     * start.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void settingsSignOutOnlyAfterTheConfirmAndOpenTheLogin() {
        SettingActivity setting = open(SettingActivity::start);
        assertTrue(shows(setting, R.string.setting_about));

        // Tapping sign-out only opens the confirmation dialog, so the session must still be active
        // on the next line.
        setting.findViewById(R.id.item_logout).performClick();
        assertTrue(UserSession.isLogin());
        tapDialogButton(setting.getString(R.string.userpage_logout_confirm_btn_text));

        assertFalse(UserSession.isLogin());
        // After the confirmation the session ends, the login screen is started and settings
        // finishes.
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void changeAccountHandsTheChosenLinkedAccountBack() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        ChangeAccountActivity change;
        try (WzpServer server = WzpServer.start()) {
            // The account server's answer: the current account first, then a linked WeChat account.
            server.enqueue("/xhr/account/getCorrelationAccountList.json", "{\"code\":\"200\",\"data\":{\"correlationUserVOList\":"
                    + "[{\"aliasType\":27,\"mobile\":\"13800000000\"},{\"aliasType\":16,\"nickname\":\"wechat-w\"}]}}");
            change = open(ChangeAccountActivity.ROUTER_URL);
            assertTrue(shows(change, R.string.userpage_change_account_btn_text));
            // The list fills asynchronously, so the test waits until the second account's nickname
            // is drawn.
            awaitText(change.getWindow().getDecorView(), "wechat-w");
        }
        RecyclerView list = change.findViewById(R.id.rv_account);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the linked account with aliasType 16; the result is expected to carry that
        // account as JSON.
        list.getChildAt(1).findViewById(R.id.account_layout).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        String chosen = shadowOf(change).getResultIntent().getStringExtra(ChangeAccountActivity.ACCOUNT_DATA_KEY);
        assertTrue(chosen, chosen.contains("\"aliasType\":16"));
    }

    // The settings' phone entry opens the page for the numbers that the server knows of the account.
    @Test
    public void myPhoneOffersToMakeTheLoginNumberMyNumber() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        SettingActivity setting;
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/userMobile/getStatus.json", "{\"code\":\"200\",\"data\":{\"mobile\":\"13800001234\"}}");
            setting = open(SettingActivity::start);
            // Waits for the status request, so the phone entry is clicked only after the screen
            // has asked.
            server.takeRequest("/xhr/userMobile/getStatus.json");
            // The click is repeated inside await until a start is recorded, so the test does not
            // depend on when the answer lands.
            await(() -> {
                setting.findViewById(R.id.phone_number).performClick();
                return shadowOf(setting).peekNextStartedActivity() != null;
            });
        }
        // Opens the recorded intent from a host so the phone page gets its extras.
        MyPhoneActivity phone = open(host -> host.startActivity(shadowOf(setting).getNextStartedActivity()));
        TextView tips = phone.findViewById(R.id.tv_tips);
        // The number is shown in groups of 3, 4 and 4 digits.
        assertTrue(tips.getText().toString(), tips.getText().toString().contains("138 0000 1234"));
        assertEquals("确认设置", ((TextView) phone.findViewById(R.id.tv_submit)).getText().toString());
    }

    // Back on the page of a number that both logs in and takes the texts, it shows the server's number each time.
    @Test
    public void myPhoneShowsTheServersNumberOnEachReturn() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        MyPhoneInfoModel both = new MyPhoneInfoModel();
        both.setMobile("13800001234");
        both.setUcMobile("13800001234");
        try (WzpServer server = WzpServer.start()) {
            // Two answers are queued for one path: the first serves the first load, the second
            // serves the reload on resume.
            server.enqueue("/xhr/userMobile/getStatus.json", "{\"code\":\"200\",\"data\":{\"mobile\":\"13900005678\"}}")
                    .enqueue("/xhr/userMobile/getStatus.json", "{\"code\":\"200\",\"data\":{\"mobile\":\"13800001234\"}}");
            // The model given to the page holds a different number from the first answer, so the
            // first display shows that the page takes the server's number, not the model's.
            MyPhoneActivity phone = open(host -> MyPhoneActivity.Companion.start(host, both));
            TextView number = phone.findViewById(R.id.tv_phone_num);
            await(() -> number.getText().toString().equals("139 0000 5678"));
            // A pause and resume makes the page load the status again and use the second queued
            // answer.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(phone);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(phone);
            await(() -> number.getText().toString().equals("138 0000 1234"));
        }
    }

    // A member of a badge level (here 3) sees the badge on the avatar once the account's details arrive.
    @Test
    public void settingsShowTheMembersBadge() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        SuperMcEntranceVO superMc = new SuperMcEntranceVO();
        superMc.status = 3;
        // The badge state lives on a shared singleton; the finally block clears it so later tests
        // do not see a badge.
        UserPageManageViewModel.getInstance().setSuperMc(superMc);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/user/getDetail.json", "{\"code\":\"200\",\"data\":{\"nickname\":\"n\"}}");
            SettingActivity setting = open(SettingActivity::start);
            await(() -> setting.findViewById(R.id.user_mini_avatar_tag).getVisibility() == View.VISIBLE);
        } finally {
            UserPageManageViewModel.getInstance().setSuperMc(null);
        }
    }

    @Test
    public void accountSecurityWithoutAMobileVerifiesByBindingOne() {
        AccountSecurityActivity security = open(AccountSecurityActivity::start);
        assertTrue(shows(security, R.string.personal_center_account_safety));

        // Without a server the account has no mobile, so forgetting the payment password leads to
        // verification with type "3".
        security.findViewById(R.id.item_forget_pay_pwd).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        // The target is compared by class name as a string, not by class reference.
        assertEquals("com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity", next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("verify_type"));
    }
}
