/*
 * Robolectric tests that drive a signed-in user's own screens: account linking, the association
 * detail, sizes, personal info and the interest pages. Each test seeds state through the
 * preference stores or a queued WzpServer answer, then opens a screen through the shared
 * Screens.open helper. It then clicks views and checks their text, the intents they start, the
 * toasts, or the clipboard. The SignedIn rule is applied to each test. The one server-backed test
 * sets the home privacy flag before the server starts, and it waits for the list to render before
 * the server closes.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.libs.uibase.NavigationBar;
import com.netease.talnolor.httptask.userpage.userdetail.UserAccountInfoVO;
import com.netease.yanxuan.AppStart;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.splash.guidewidget.GuideFragment3;
import com.netease.yanxuan.module.splash.guidewidget.PersonalInterestFragmentAdapter;
import com.netease.yanxuan.module.userpage.myphone.BindEMailActivity;
import com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity;
import com.netease.yanxuan.module.userpage.personal.presenter.SelectInterestCategoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.prefs.accessors.UserPrefs;
import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static com.netease.yanxuan.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's own details: linked accounts, sizes, interests. */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    // The linked accounts as the user-info answer lists them: a mail account to link, a linked mobile.
    private static final String ACCOUNTS = "[{\"aliasType\":29,\"aliasTypeName\":\"mail\",\"enableOpType\":1},"
            + "{\"aliasType\":27,\"aliasTypeName\":\"mobile\",\"related\":true,\"mobile\":\"13800000000\"}]";

    /**
     * Parses ACCOUNTS into two UserAccountInfoVO entries: a mail entry that is not related and a
     * related mobile. These seed UserPrefs in one test and go straight into the detail screen in
     * another.
     */
    private static List<UserAccountInfoVO> accounts() {
        return JsonUtil.parseArray(ACCOUNTS, UserAccountInfoVO.class);
    }

    /**
     * Applied around each test of the class, so every screen here opens for a signed-in user.
     */
    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void accountManagementLinksAMailAccountAndShowsTheLinkedMobile() {
        // What the user-info answer stores (UserInfoCallback).
        UserPrefs.setUserAccountList(accounts());
        // The account list has to be stored before this open, because the rows are read right
        // after the screen starts.
        AssociateAccountActivity binding = open(AssociateAccountActivity.Companion::openBinding);
        View mail = binding.findViewById(R.id.lv_mail);
        View mobile = binding.findViewById(R.id.lv_Mobile);
        // The unrelated mail entry shows its action in tv_bind, while the related mobile shows its
        // tip in tv_unbind_tip. Both are compared with the literal label text.
        assertEquals("绑定", ((TextView) mail.findViewById(R.id.tv_bind)).getText().toString());
        assertEquals("已绑定", ((TextView) mobile.findViewById(R.id.tv_unbind_tip)).getText().toString());

        // Clicking the unlinked mail row records a start of BindEMailActivity.
        // getNextStartedActivity reads that intent without running the new screen.
        mail.performClick();
        assertEquals(BindEMailActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
    }

    // A linked mail that can be changed: its row opens the change, which first verifies the current mail.
    @Test
    public void changingTheLinkedMailStartsByVerifyingItWithItsPassword() {
        // Here the mail entry is related and has enableOpType 3, and with these values its row
        // leads to ChangeEmailActivity rather than to the bind screen of the previous test.
        UserPrefs.setUserAccountList(JsonUtil.parseArray("[{\"aliasType\":29,\"aliasTypeName\":\"mail\",\"related\":true,"
                + "\"email\":\"a@mail.example\",\"enableOpType\":3}]", UserAccountInfoVO.class));
        AssociateAccountActivity binding = open(AssociateAccountActivity.Companion::openBinding);
        binding.findViewById(R.id.lv_mail).performClick();

        // Replays the intent that the click recorded, starting it from a fresh host so that the
        // change screen really runs and its views can be checked.
        ChangeEmailActivity change = open(host -> host.startActivity(shadowOf(binding).getNextStartedActivity()));
        assertEquals("验证", ((TextView) change.findViewById(R.id.btn_verify_code_confirm)).getText().toString());
        // The verify button starts disabled and is expected to be enabled once both the mail and
        // password fields hold text.
        assertFalse(change.findViewById(R.id.btn_verify_code_confirm).isEnabled());
        ((EditText) change.findViewById(R.id.edit_verify_email)).setText("a@mail.example");
        ((EditText) change.findViewById(R.id.edit_verify_password)).setText("secret");
        assertTrue(change.findViewById(R.id.btn_verify_code_confirm).isEnabled());
    }

    @Test
    public void associationDetailShowsEachLinkedAccount() {
        // The accounts reach the screen through start's argument. No UserPrefs seeding happens in
        // this test.
        AssociateDetailActivity detail = open(host -> AssociateDetailActivity.start(host, accounts()));
        assertTrue(shows(detail, R.string.personal_center_info));
        // The rows are its page's, which reads the accounts from the screen's intent.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.lv_content) instanceof AssociateDetailFragment);

        View mail = detail.findViewById(R.id.lv_mail);
        // The mail entry is not related, so its state reads have_not_associated. The related
        // mobile's state shows its number, 13800000000, taken from ACCOUNTS.
        assertEquals(detail.getString(R.string.have_not_associated), ((TextView) mail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("13800000000", ((TextView) detail.findViewById(R.id.lv_mobile).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void theServersSizesAreListedAndANewOneOpensTheEditorWhichNeedsARoleName() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        MySizeManagementActivity sizes;
        try (WzpServer server = WzpServer.start()) {
            // One size entry, with id 3 and its role name. The list must show that name before the
            // try block closes the server.
            server.enqueue("/xhr/size/list.json", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":3,\"roleName\":\"Grandpa\",\"height\":170}]}}");
            sizes = open(MySizeManagementActivity::start);
            // Polls until the role name is found anywhere in the window, because the list arrives
            // asynchronously from the queued answer.
            await(() -> findText(sizes.getWindow().getDecorView(), "Grandpa") != null);
        }
        // The add button is clicked after the server has closed; it only records the start of the
        // editor, so no answer is needed.
        sizes.findViewById(R.id.size_add).performClick();
        Intent editor = shadowOf(sizes).getNextStartedActivity();
        assertEquals(EditSizeActivity.class.getName(), editor.getComponent().getClassName());

        // Starts the recorded editor intent from a fresh host, so the editor's own views and
        // filters are live.
        EditSizeActivity edit = open(host -> host.startActivity(editor));
        // The name field's own filters keep what they allow of it.
        String name = ((EditText) edit.findViewById(R.id.edit_size_role_name_value)).getText().toString();
        // The starting name has to be non-empty and a prefix of the default role name string. The
        // assertion message carries the actual value when it fails.
        assertTrue(name, !name.isEmpty() && edit.getString(R.string.my_size_default_role_name).startsWith(name));

        // The editor's own check: a size is saved under a role name only.
        ((EditText) edit.findViewById(R.id.edit_size_role_name_value)).setText("");
        // The navigation bar's right container is the save action. With the name emptied just
        // before, it toasts please_fill_role_name.
        edit.findViewById(R.id.nav_right_container).performClick();
        assertTrue(toasted(edit.getString(R.string.please_fill_role_name)));
    }

    @Test
    public void personalInfoShowsTheStoredDetailsAndCopiesTheUserId() {
        // What the user-info answer stores.
        app.account.UserPrefs.setUserId("10086");
        // The id and the nickname go into the app.account UserPrefs, not the app.prefs.accessors
        // one imported above, which is why the name is fully qualified.
        app.account.UserPrefs.setUserNickname("nick");
        PersonalInfoActivity info = open(PersonalInfoActivity::start);
        assertTrue(shows(info, R.string.personal_info_title));
        assertEquals("nick", ((EditText) info.findViewById(R.id.tv_edit_detail_right_nickname)).getText().toString());

        // tv_copy toasts the literal success text and puts the stored id, 10086, on the clipboard
        // as the first item of its primary clip.
        info.findViewById(R.id.tv_copy).performClick();
        assertTrue(toasted("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10086", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void interestsShowTheirPageAndGoBackByTheirOwnBar() {
        SelectInterestCategoryActivity interests = open(SelectInterestCategoryActivity::start);
        assertTrue(shows(interests, R.string.personal_choose_interest_category));
        // The adapter holds exactly one page when the screen opens.
        assertEquals(1, ((ViewPager) interests.findViewById(R.id.guide_view_pager)).getAdapter().getCount());

        // AppStart.find locates the NavigationBar by type inside navigation_bar_container. Its
        // leftContainer is the back action, which leaves the activity finishing.
        AppStart.find(interests.findViewById(R.id.navigation_bar_container), NavigationBar.class).leftContainer.performClick();
        assertTrue(interests.isFinishing());
    }

    @Test
    public void aSecondInterestPageShowsItsOwnInterestList() {
        SelectInterestCategoryActivity interests = open(SelectInterestCategoryActivity::start);
        ViewPager pager = interests.findViewById(R.id.guide_view_pager);
        PersonalInterestFragmentAdapter adapter = (PersonalInterestFragmentAdapter) pager.getAdapter();
        // Adding a second entry to the adapter's public interest list and then notifying the
        // adapter grows the pager from one page to two.
        adapter.interests.add("2");
        adapter.notifyDataSetChanged();

        // Jumps to the second page without smooth scrolling, then runs the pending fragment
        // transactions so that page's fragment is attached before it is checked.
        pager.setCurrentItem(1, false);
        interests.getSupportFragmentManager().executePendingTransactions();
        // The second page is a GuideFragment3, and by now it has been added to the activity's
        // fragment manager.
        assertTrue(adapter.getItem(1) instanceof GuideFragment3);
        assertTrue(adapter.getItem(1).isAdded());
    }
}
