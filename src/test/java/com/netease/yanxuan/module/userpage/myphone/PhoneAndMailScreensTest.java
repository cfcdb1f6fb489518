/*
 * Opens the account's mail-binding, mobile-change and phone-conflict screens as a signed-in user,
 * and checks what each first shows and what its main button leads to. Each screen is started
 * through the shared open helper with a lambda that passes the arguments to its companion's start
 * method, mostly a conflict model parsed from inline JSON. No test queues a server reply, so the
 * checks stay on the form's own state, the labels drawn from the model, and the dialogs or
 * activities a tap starts.
 */
package com.netease.yanxuan.module.userpage.myphone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserSession;
import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Linking a mail account, changing the account's mobile, and the conflict found while binding one. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndMailScreensTest {

    /**
     * Each test needs a signed-in user; the conflict test that signs in elsewhere checks that its
     * tap signs this user out.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    // The form's own check: the mail account is sent only with both the account and its password.
    @Test
    public void bindingAMailAccountNeedsTheAccountAndItsPassword() {
        BindEMailActivity mail = open(BindEMailActivity.Companion::start);
        View login = mail.findViewById(R.id.login_btn);
        EditText account = AppStart.find(mail.findViewById(R.id.lv_account_input), EditText.class);
        EditText password = AppStart.find(mail.findViewById(R.id.lv_pwd_input), EditText.class);

        account.setText("tester@163.com");
        assertFalse(login.isEnabled());
        password.setText("secret");
        assertTrue(login.isEnabled());
        // Clearing the account turns the button off again, so it follows both fields on every
        // change, not just the first time they fill.
        account.setText("");
        assertFalse(login.isEnabled());

        mail.findViewById(R.id.close_btn).performClick();
        assertTrue(mail.isFinishing());
    }

    @Test
    public void changingTheMobileStartsByVerifyingTheCurrentOne() {
        ChangeAccountMobileActivity change = open(host -> ChangeAccountMobileActivity.Companion.start(host,
                ChangeAccountMobileActivity.Companion.getBindMobileStepVerifyBind()));

        // Step 0 is the first of the step view's steps, the verification of the number already
        // bound.
        assertEquals(0, change.getMBinding().stepView.currentStep);
        assertEquals("手机号无法验证？去联系客服 >", change.getMBinding().tvAccountSecurityTip.getText().toString());
        // isShown also needs every ancestor visible, so this proves the verifying view is on
        // screen at this step.
        assertTrue(change.getMBinding().verifyMobileView.isShown());
    }

    // The new number's step: a code that came without asking for one here is confirmed all the same.
    @Test
    public void confirmingACodeForTheNewNumberStartsItsCheck() {
        ChangeAccountMobileActivity change = open(host -> ChangeAccountMobileActivity.Companion.start(host,
                ChangeAccountMobileActivity.Companion.getBindMobileStepReBind()));
        VerifyUsMobileView verify = change.getMBinding().verifyMobileView;
        // Filling both fields is enough to enable confirm; no code request has been made in this
        // test.
        verify.mEdtMobile.setText("13800138000");
        verify.mEdtVerifiedCode.setText("123456");
        assertTrue(verify.mBtnConfirm.isEnabled());

        verify.mBtnConfirm.performClick();
        // A dialog on screen right after the tap stands for the check having started; its content
        // is not inspected.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // A bind refused because the other account holds more: signing in to that account signs this one out first.
    @Test
    public void aConflictThatKeepsTheOtherAccountOffersToSignInThere() {
        // The model's fields decide which outcome the page shows; stopReasonVOS supplies the title
        // and content listed as reasons.
        ConflictPhoneModel model = JsonUtil.parseObject(
                "{\"status\":2,\"subStatus\":2,\"type\":16,\"conflictUserAssetsVO\":{\"nickName\":\"n\"},\"operateTaskModel\":{\"type\":16},"
                        + "\"stopReasonVOS\":[{\"title\":\"Unpaid order\",\"content\":\"Pay or cancel it first\"}]}",
                ConflictPhoneModel.class);
        ConflictInfoV2Activity conflict = open(host -> ConflictInfoV2Activity.Companion.start(host, model, 0, null));
        View submit = conflict.findViewById(R.id.tv_submit);
        assertEquals("登录常用账号", ((TextView) submit).getText().toString());
        // why the number can't move
        awaitText(conflict.getWindow().getDecorView(), "Pay or cancel it first");
        assertNotNull(findText(conflict.getWindow().getDecorView(), "Unpaid order"));

        submit.performClick();
        // tapDialogButton presses the dialog button labelled with the submit string.
        tapDialogButton(conflict.getString(R.string.submit));
        // Confirming signs this user out, starts the login page and finishes the conflict page,
        // all checked right after the tap.
        assertFalse(UserSession.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(conflict).getNextStartedActivity().getComponent().getClassName());
        assertTrue(conflict.isFinishing());
    }

    // A number that another account holds: moving it shows what that account keeps and how it can still sign in.
    @Test
    public void aConflictThatMovesTheNumberShowsWhatTheOtherAccountKeeps() {
        // Two alias entries, types 11 and 16; the operate task is also type 16, which is why one
        // of the two is left out of the icon list.
        ConflictPhoneModel model = JsonUtil.parseObject("{\"status\":2,\"subStatus\":0,\"type\":16,\"h2Title\":\"t\","
                + "\"conflictUserAssetsVO\":{\"nickName\":\"other\",\"fundInfoVOS\":[{\"type\":1,\"name\":\"Points\",\"value\":\"120\"}]},"
                + "\"aliasDetailVOS\":[{\"aliasType\":11},{\"aliasType\":16}],\"operateTaskModel\":{\"type\":16}}", ConflictPhoneModel.class);
        ConflictInfoV2Activity conflict = open(host -> ConflictInfoV2Activity.Companion.start(host, model, 0, null));
        conflict.findViewById(R.id.tv_submit).performClick();

        View window = conflict.getWindow().getDecorView();
        // The fund's value and name both come from fundInfoVOS in the model.
        awaitText(window, "120");
        assertNotNull(findText(window, "Points"));
        // the other account's ways to sign in, less the one being moved
        assertEquals(1, ((RecyclerView) conflict.findViewById(R.id.rv_user_icon)).getAdapter().getItemCount());
    }

    // A move of medium risk: the confirming step asks first, in a dialog with the server's words.
    @Test
    public void aConflictOfMediumRiskAsksBeforeMovingTheNumber() {
        // The dialog's title and content come from userContentPopVO in this model.
        ConflictPhoneModel model = JsonUtil.parseObject("{\"status\":3,\"subStatus\":0,\"type\":16,\"conflictUserAssetsVO\":{\"nickName\":\"other\"},"
                + "\"userContentPopVO\":{\"title\":\"Move the number?\",\"content\":\"The other account loses this number\",\"promiseContent\":\"I agree\"},"
                + "\"operateTaskModel\":{\"type\":16}}", ConflictPhoneModel.class);
        ConflictInfoV2Activity conflict = open(host -> ConflictInfoV2Activity.Companion.start(host, model, 0, null));
        // Two taps: the first moves to the confirming step and the second, on that step, opens the
        // dialog.
        conflict.findViewById(R.id.tv_submit).performClick();
        conflict.findViewById(R.id.tv_submit).performClick();

        // The dialog's text is searched in its own decor view, since a dialog has a window
        // separate from the activity's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitText(dialog, "The other account loses this number");
        assertNotNull(findText(dialog, "Move the number?"));
    }
}
