/*
 * Runs the exit-tourist-mode screen from its start intent to its finish. start() builds the intent
 * from a commodity id, and setting the screen up shows a dialog. Clicking the dialog's agree label
 * clears the tourist flag, starts three activities and finishes the screen. findText locates the
 * button by its string resource text, because the test knows only that label.
 */
package com.netease.yanxuan.privacycheck;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitTouristModeEntryActivityTest {

    // The tourist commodity page's buy buttons open this screen with the commodity's id.
    @Test
    public void agreeingEndsTouristModeAndOpensTheMainPageThatCommodityAndLogin() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // The flag is global state, so it is set true first. That way, the final assertFalse can
        // only pass if agreeing cleared it.
        GlobalInfo.setPrivacyTourist(true);
        // start is handed the application as its context, so the intent it fires is read back from
        // the application's shadow and then used to build the screen.
        ExitTouristModeEntryActivity.start(app, 5);
        Intent intent = shadowOf(app).getNextStartedActivity();

        ExitTouristModeEntryActivity page = Robolectric.buildActivity(ExitTouristModeEntryActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), app.getString(R.string.private_dialog_agree)).performClick();
        // Runs whatever the click posted to the main looper before the started intents are
        // collected.
        ShadowLooper.idleMainLooper();

        List<Intent> started = new ArrayList<>();
        // Inserting each polled intent at the front reverses the order they are polled in. The
        // assertions below read the result as main page, commodity, login.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }

        assertFalse(GlobalInfo.isPrivacyTourist());
        assertEquals(3, started.size());
        assertEquals(MainPageActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(GoodsDetailActivity.class.getName(), started.get(1).getComponent().getClassName());
        // The commodity id passed to start as the int 5 arrives at the commodity page as the
        // string extra "5".
        assertEquals("5", started.get(1).getStringExtra("commodityid"));
        assertEquals(LoginActivity.class.getName(), started.get(2).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null if
     * there is none. contentEquals also matches text held as a styled CharSequence.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
