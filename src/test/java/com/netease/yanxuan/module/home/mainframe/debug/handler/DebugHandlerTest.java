package com.netease.yanxuan.module.home.mainframe.debug.handler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.module.home.mainframe.debug.DebugEnum;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.TestPrefs;
import home.ui.DebugInfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

// The debug panel's items, each run as the panel runs it: DebugHandler.dispatch on the shown panel.
@RunWith(RobolectricTestRunner.class)
public class DebugHandlerTest {

    private DebugInfoDialog panel;

    @Before
    public void openPanel() {
        // The app's frame-rate monitor asks for every next frame while an activity is resumed.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        panel = new DebugInfoDialog(activity);
        panel.show();
    }

    private void click(DebugEnum type) {
        DebugInfoItemModel item = new DebugInfoItemModel();
        item.type = type;
        new DebugHandler(panel).dispatch(item);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String latestDialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void theWebviewConsoleItemFlipsItsSwitch() {
        boolean before = TestPrefs.isWebviewVconsole();
        click(DebugEnum.TYPE_H5);
        assertNotEquals(before, TestPrefs.isWebviewVconsole());
    }

    @Test
    public void theTangramMockItemFlipsItsSwitch() {
        boolean before = TestPrefs.isTangramMock();
        click(DebugEnum.TYPE_TANGRAM_MOCK);
        assertNotEquals(before, TestPrefs.isTangramMock());
    }

    @Test
    public void theCrashItemThrows() {
        try {
            click(DebugEnum.TYPE_CRASH_TRIGGER);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Test Crash", e.getMessage());
        }
    }

    @Test
    public void theGitItemShowsTheCommitAndVersion() {
        click(DebugEnum.TYPE_GIT);
        assertTrue(latestDialogText().contains("当前Git节点: "));
    }

    @Test
    public void theDeviceAndUserIdItemShowsBothIds() {
        click(DebugEnum.TYPE_DEVICE_AND_USER_ID);
        String text = latestDialogText();
        assertTrue(text, text.contains("deviceId: "));
        assertTrue(text, text.contains("userId: "));
    }

    @Test
    public void theViewInfoToolAsksForTheOverlayPermissionFirst() {
        click(DebugEnum.TYPE_PAGE_INFO);
        assertEquals("需要开启悬浮窗权限", ShadowToast.getTextOfLatestToast());
    }
}
