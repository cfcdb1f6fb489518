/*
 * Each test opens a drug-user screen through its route or its start method, runs the main looper,
 * and then reads the Compose UI as a flat list of semantics nodes. collect gathers every Compose
 * root in the window into that list, texts turns the list into strings, and click fires the
 * nearest click action found from a node with a given text. The list is a snapshot, so it has to
 * be collected again after anything changes the screen. Tests that need responses start a
 * WzpServer, queue bodies per URL, and read back the requests it took. The login and privacy flags
 * are static state, so each is reset after the test that sets it.
 */
package com.netease.talnolor.module.medicine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO;
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserEditViewModel;
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageUIState;
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageViewModel;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import router.SchemeRouter;

import kotlin.jvm.functions.Function0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prescription-drug user screens (Compose): what they show is read from their semantics.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineUserScreensTest {
    /**
     * enqueue and takeRequest match on this path, so the list's loads and the saves below are
     * queued and read back under these two keys.
     */
    private static final String LIST_URL = "/xhr/medicine/verify/queryByUserId.json";
    private static final String UPSERT_URL = "/xhr/medicine/verify/upsert.json";

    // Compose's dispatcher lives for the whole JVM: what an earlier Compose screen left posted is posted again
    @Before
    public void repostComposeDispatch() {
        Screens.repostComposeDispatch();
    }

    // the screens' routes ask for a signed-in user
    @Before
    public void signIn() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // The login flag outlives the test, which is why signOut clears it after each one.
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    /**
     * Checking the intent's target before building means a wrong route fails here and not later as
     * a missing view. The 500 ms idle lets posted work and the first composition run before the
     * page is read.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return page;
    }

    // The drug user list opens under its title and asks for the users (over WZP, which has no
    // server here: the list stays loading).
    @Test
    public void theUserListOpensUnderItsTitleAndWaitsForTheUsers() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The router only starts an intent from the plain activity; it is taken back from that
        // activity's shadow and built by hand.
        SchemeRouter.route(from, MedicineUserManageActivity.ROUTER_URL);
        MedicineUserManageActivity page = open(MedicineUserManageActivity.class, shadowOf(from).getNextStartedActivity());

        List<SemanticsNode> nodes = new ArrayList<>();
        collect(page.getWindow().getDecorView(), nodes);
        // The brackets come from List.toString and are not the input-field brackets. With no
        // server answering, only the title is composed.
        assertEquals("[确认用药人]", texts(nodes).toString());
        // assertSame works because Loading is a single object instance, and
        // ViewModelProvider(page) returns the same view model the screen uses.
        assertSame(MedicineUserManageUIState.Loading.INSTANCE,
                new ViewModelProvider(page).get(MedicineUserManageViewModel.class).getViewState());
    }

    // The list shows the users the server holds, the first one picked; submitting hands its id back to the caller.
    @Test
    public void theUserListShowsTheServersUsersAndSubmitsThePickedOne() throws Exception {
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            String users = "{\"code\":\"200\",\"data\":{\"medicineVerifyUserVOList\":["
                    + "{\"id\":31,\"realName\":\"Li Lei\",\"relationType\":0,\"gender\":0,\"age\":30,\"mobile\":\"13800000000\",\"dft\":1},"
                    + "{\"id\":32,\"realName\":\"Han Mei\",\"relationType\":3,\"gender\":1,\"age\":58,\"mobile\":\"13900000000\"}]}}";
            // the screen loads on create and again on resume
            server.enqueue(LIST_URL, users).enqueue(LIST_URL, users);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(from, MedicineUserManageActivity.ROUTER_URL);
            MedicineUserManageActivity page = open(MedicineUserManageActivity.class, shadowOf(from).getNextStartedActivity());
            // This is the request sent on create; the second queued body serves the load on
            // resume.
            assertNotNull(server.takeRequest(LIST_URL));

            List<SemanticsNode> nodes = new ArrayList<>();
            // The response arrives asynchronously, so each poll clears and collects again until
            // the second user's name appears.
            Screens.await(() -> {
                nodes.clear();
                collect(page.getWindow().getDecorView(), nodes);
                return texts(nodes).contains("Han Mei");
            });
            List<String> texts = texts(nodes);
            // Worked through the body: gender 0 and age 30 give "男 30岁，13800000000", gender 1 and
            // age 58 give "女 58岁，…", and relationType 3 shows as 亲子.
            assertTrue(texts.toString(), texts.contains("Li Lei") && texts.contains("男 30岁，13800000000")
                    && texts.contains("亲子") && texts.contains("女 58岁，13900000000"));

            // Li Lei is first and carries dft 1, so he is the picked user and his id, 31, comes
            // back as user_id.
            click(nodes, "提交信息");
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals(31L, shadowOf(page).getResultIntent().getLongExtra("user_id", 0));
        } finally {
            // Resetting in finally keeps a failed assertion from leaving requests enabled for
            // later tests.
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    // A user opened for editing from the list shows its details under the edit title.
    @Test
    public void editingAUserShowsItsDetailsUnderTheEditTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MedicineVerifyUserVO user = new MedicineVerifyUserVO();
        user.realName = "Li Lei";
        user.mobile = "13800000000";
        MedicineUserEditActivity.startForResult(from, 1, 2, user);
        MedicineUserEditActivity page = open(MedicineUserEditActivity.class, shadowOf(from).getNextStartedActivity());

        List<SemanticsNode> nodes = new ArrayList<>();
        collect(page.getWindow().getDecorView(), nodes);
        List<String> texts = texts(nodes);
        // The name and mobile appear in brackets because texts marks editable text that way, which
        // shows they are input fields and not labels.
        assertTrue(texts.toString(), texts.contains("编辑用药人") && texts.contains("[Li Lei]") && texts.contains("[13800000000]"));
    }

    // A mobile number typed with spaces around it is saved without them.
    @Test
    public void savingAUserSendsTheTypedMobileWithoutItsSpaces() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(UPSERT_URL, "{\"code\":\"200\",\"data\":{\"id\":31}}");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MedicineVerifyUserVO user = new MedicineVerifyUserVO();
            user.id = 31;
            user.realName = "Li Lei";
            user.authNo = "110101199001011234";
            user.mobile = "13800000000";
            MedicineUserEditActivity.startForResult(from, 1, 2, user);
            MedicineUserEditActivity page = open(MedicineUserEditActivity.class, shadowOf(from).getNextStartedActivity());

            List<SemanticsNode> nodes = new ArrayList<>();
            collect(page.getWindow().getDecorView(), nodes);
            // Finds the input field that holds the mobile and runs its SetText action with a
            // padded value, which is how typing reaches the field.
            for (SemanticsNode node : nodes) {
                AnnotatedString edit = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
                if (edit != null && edit.getText().equals("13800000000")) {
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(" 13800000000 ", Collections.emptyList(), Collections.emptyList()));
                }
            }
            // The flag is set on the page's own view model, since ViewModelProvider(page) returns
            // the instance stored for the page.
            new ViewModelProvider(page).get(MedicineUserEditViewModel.class).setInfoChecked(true);
            // Idling applies the recomposition. The old nodes are stale afterwards, so the list is
            // cleared and collected again before the tap.
            ShadowLooper.idleMainLooper();
            nodes.clear();
            collect(page.getWindow().getDecorView(), nodes);
            click(nodes, "保存");

            // " 13800000000 " was typed and "13800000000" arrives in the JSON body, so the spaces
            // were trimmed before sending.
            assertEquals("13800000000", JSON.parseObject(server.takeRequest(UPSERT_URL).body).getString("mobile"));
            // The page finishes only after the save's response is handled, so the test polls
            // instead of checking once.
            Screens.await(page::isFinishing);
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    /** Taps the control that holds this text. */
    private static void click(List<SemanticsNode> nodes, String text) {
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            // Only a node's first text entry is compared, and it must match exactly.
            if (t != null && t.get(0).getText().equals(text)) {
                // In the unmerged tree the text usually sits on a child of the clickable node, so
                // the search climbs parents until one has an onClick action.
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                    if (click != null) {
                        click.getAction().invoke();
                        // Idling runs the click's effects before the caller reads the screen.
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        }
        // Reached when no node has the text or no ancestor of a matching node is clickable.
        throw new AssertionError("no control shows " + text);
    }

    private static void collect(View view, List<SemanticsNode> nodes) {
        // ViewRootForTest marks a Compose root; recursing into every ViewGroup as well finds
        // Compose roots nested inside ordinary views.
        if (view instanceof ViewRootForTest) {
            // frames are paused: a lazy list composes its rows as it is measured
            ((ViewRootForTest) view).measureAndLayoutForTest();
            // The unmerged tree keeps each Text on its own node; the merged tree would fold child
            // texts into their clickable parent.
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> nodes) {
        // Pre-order traversal puts a parent before its children, which gives the order that texts
        // reports.
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, nodes);
        }
    }

    /** Texts in drawing order; an input field's text in brackets. */
    private static List<String> texts(List<SemanticsNode> nodes) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                for (AnnotatedString t : text) {
                    texts.add(t.getText());
                }
            }
            // A node that has both display text and editable text contributes both strings.
            AnnotatedString edit = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
            if (edit != null) {
                texts.add("[" + edit.getText() + "]");
            }
        }
        return texts;
    }
}
