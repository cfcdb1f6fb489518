/*
 * Covers a signed-in user's address screens: the management list's add button, the server's
 * addresses shown in the list, and whether the V2 list hands a result back depending on how it was
 * started. It also covers the position picker's result on back and the editor's field checks.
 * Tests that reach the server set the privacy flag, queue canned JSON on a WzpServer by path, and
 * then confirm the request was made. Compose rows are tapped through tapCompose, which finds each
 * Compose root view. tapNode then searches that root's semantics tree for matching text or
 * description and fires the nearest clickable ancestor.
 */
package com.netease.yanxuan.module.address.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.module.address.activity.SelectPositionActivity;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's shipping addresses: the lists that manage and choose them, the editor, the position picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void anEmptyAddressListOpensTheEditorForAFirstAddress() {
        AddressManagementActivity addresses = open(AddressManagementActivity::start);
        assertTrue(shows(addresses, R.string.address_management));

        addresses.findViewById(R.id.address_add_new_btn).performClick();
        // The add button starts the editor through an intent, which is captured here instead of
        // being run.
        Intent editor = shadowOf(addresses).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), editor.getComponent().getClassName());
        // Starts the captured intent from a host, so the editor is built from the extras the list
        // gave it.
        EditAddressActivity edit = open(host -> host.startActivity(editor));
        assertTrue(shows(edit, R.string.new_address));
    }

    // The server's addresses are listed, each with its receiver.
    @Test
    public void theAddressListShowsTheServersAddresses() throws Exception {
        // Set before the list opens, since the app sends no request until the user has taken the
        // privacy policy.
        GlobalInfo.setHomePrivacyFlag(true);
        // try-with-resources closes the server even when an assertion fails.
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/address/list.json", "{\"code\":\"200\",\"data\":[{\"id\":5,\"name\":\"Li Lei\","
                    + "\"mobile\":\"13800000000\",\"provinceName\":\"Zhejiang\",\"cityName\":\"Hangzhou\",\"address\":\"1 Lake Road\",\"dft\":true}]}");
            AddressManagementActivity addresses = open(AddressManagementActivity::start);

            // The list loads asynchronously, so the test polls for the receiver's name instead of
            // checking once.
            await(() -> findText(addresses.getWindow().getDecorView(), "Li Lei") != null);
            // Confirms that the queued path was actually requested.
            assertNotNull(server.takeRequest("/xhr/address/list.json"));
        }
    }

    @Test
    public void onlyAnAddressListOpenedToChooseHandsTheChosenAddressBack() {
        ShipAddressVO address = new ShipAddressVO();
        address.setId(5);

        // Checkout opens it to choose (source 0).
        AddressManagementActivityV2 choose = open(host -> AddressManagementActivityV2.startForResult(host, 1, 0));
        // Called directly, so the check covers the screen's choose-or-stay decision and not the
        // tap handling.
        choose.selectAndFinish(address);
        assertTrue(choose.isFinishing());
        // The result intent carries the chosen address as a serializable extra under "address"; id
        // 5 shows it is the one that was passed in.
        assertEquals(5, ((ShipAddressVO) shadowOf(choose).getResultIntent().getSerializableExtra("address")).getId());

        // The settings open it to manage.
        AddressManagementActivityV2 manage = open(AddressManagementActivityV2::start);
        manage.selectAndFinish(address);
        // Opened by start instead of startForResult, the same call leaves the screen open.
        assertFalse(manage.isFinishing());
    }

    // In the list opened to choose, a tap on the edit icon opens the editor and a tap on the address hands it back.
    @Test
    public void aTapOnTheEditIconEditsAndATapOnTheAddressChoosesIt() throws Exception {
        Screens.repostComposeDispatch();
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The V2 list reads a different path, whose data nests the addresses inside an object.
            server.enqueue("/xhr/address/list/v2", "{\"code\":\"200\",\"data\":{\"addresses\":[{\"id\":5,"
                    + "\"name\":\"Li Lei\",\"mobile\":\"13800000000\",\"enabled\":true}]}}");
            AddressManagementActivityV2 choose = open(host -> AddressManagementActivityV2.startForResult(host, 1, 0));
            View window = choose.getWindow().getDecorView();
            // await repeats until tapCompose returns true, that is until the edit icon has
            // rendered and been tapped.
            await(() -> tapCompose(window, "Edit Address"));
            assertFalse(choose.isFinishing());
            // The edit tap starts the editor while the chooser stays open.
            assertEquals(EditAddressActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

            // The receiver's name is a text inside the row, and tapNode's walk up to the ancestors
            // reaches the row's click action.
            assertTrue(tapCompose(window, "Li Lei"));
            assertTrue(choose.isFinishing());
            assertEquals(5, ((ShipAddressVO) shadowOf(choose).getResultIntent().getSerializableExtra("address")).getId());
        } finally {
            // Cleared so that later tests start without the flag.
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    /** Taps the Compose control that shows this text or description: the nearest node that takes a click. */
    private static boolean tapCompose(View view, String text) {
        // A Compose host view exposes its semantics through ViewRootForTest. Layout is forced
        // first so that the tree matches what is on screen.
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            if (tapNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
                return true;
            }
        }
        // Depth-first search through the child views; the loop condition also stops at leaves,
        // which are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapCompose(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean tapNode(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        // The text check compares only the first entry of the node's text list, while a
        // description matches on any entry.
        if ((texts != null && text.equals(texts.get(0).getText())) || (descriptions != null && descriptions.contains(text))) {
            // Climbs from the match through its ancestors to the first one with an onClick action,
            // so a text inside a clickable row taps the row.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (click != null) {
                    click.getAction().invoke();
                    // Runs the main-looper work the click posted, so callers see its effects at
                    // once.
                    ShadowLooper.idleMainLooper();
                    // Returns after the first tap, so a single call never clicks twice.
                    return true;
                }
            }
        }
        // No match, or a match with no clickable ancestor: the children are searched in order.
        for (SemanticsNode child : node.getChildren()) {
            if (tapNode(child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void leavingThePositionPickerTellsTheCallerNothingWasChosen() {
        SelectPositionActivity picker = open(SelectPositionActivity::start);

        picker.onBackPressed();
        // The back press leaves the result code 401 and finishes the picker.
        assertEquals(401, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    // The editor's own checks, in order: a name, a phone number, a region, a street.
    @Test
    public void theAddressEditorRefusesAMissingFieldAndSendsNothing() {
        EditAddressActivity edit = open(host -> EditAddressActivity.startForResult(host, 1, 0));
        // The save action is the navigation bar's right container.
        View save = edit.findViewById(R.id.nav_right_container);

        // Each failed save raises a toast for the first missing field, so the test fills the
        // fields one at a time and checks each message in turn.
        save.performClick();
        assertEquals(edit.getString(R.string.please_edit_name), toastText());
        ((EditText) edit.findViewById(R.id.address_name_edit)).setText("Li Lei");
        save.performClick();
        assertEquals(edit.getString(R.string.please_edit_phone), toastText());
        ((EditText) edit.findViewById(R.id.address_phonenumber_edit)).setText("13800000000");
        save.performClick();
        // With a name and a phone but no region or street, the message is the general incomplete
        // one.
        assertEquals(edit.getString(R.string.edit_incomplete), toastText());
        // Failed checks keep the editor open.
        assertFalse(edit.isFinishing());

        // The region row opens the picker of the app's regions: the provinces, then (one city) the picked one's districts.
        edit.findViewById(R.id.city_show_textview).performClick();
        // The region picker is the application's latest popup window, and its content view is
        // searched for region names.
        View picker = shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView();
        // Regions load asynchronously, so the test waits for the province text before tapping it.
        Screens.awaitText(picker, "浙江省");
        findText(picker, "浙江省").performClick();
        // The test ends once a district of the picked province is shown.
        Screens.awaitText(picker, "西湖区");
    }
}
