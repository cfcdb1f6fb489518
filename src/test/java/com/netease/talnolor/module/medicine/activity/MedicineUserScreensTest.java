package com.netease.talnolor.module.medicine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO;
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageUIState;
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageViewModel;

import org.junit.After;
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

import app.account.UserSession;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prescription-drug user screens (Compose): what they show is read from their semantics.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineUserScreensTest {

    // the screens' routes ask for a signed-in user
    @Before
    public void signIn() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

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
        SchemeRouter.route(from, MedicineUserManageActivity.ROUTER_URL);
        MedicineUserManageActivity page = open(MedicineUserManageActivity.class, shadowOf(from).getNextStartedActivity());

        List<SemanticsNode> nodes = new ArrayList<>();
        collect(page.getWindow().getDecorView(), nodes);
        assertEquals("[确认用药人]", texts(nodes).toString());
        assertSame(MedicineUserManageUIState.Loading.INSTANCE,
                new ViewModelProvider(page).get(MedicineUserManageViewModel.class).getViewState());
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
        assertTrue(texts.toString(), texts.contains("编辑用药人") && texts.contains("[Li Lei]") && texts.contains("[13800000000]"));
    }

    private static void collect(View view, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> nodes) {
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
            AnnotatedString edit = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
            if (edit != null) {
                texts.add("[" + edit.getText() + "]");
            }
        }
        return texts;
    }
}
