package popup2;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.messages.activity.MessageCenterActivity;
import com.netease.yanxuan.module.setting.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserSession;
import app.galronex.GalroNexManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The two asks to turn notifications on while they are off: the home's, once a process and once in 15 days; and the one
// shown on leaving a screen that the server's config names.
@RunWith(RobolectricTestRunner.class)
public class PushGuidanceDialogsTest {

    private final NotificationManager notifications =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void freshProcess() {
        // the home schedules its ask once a process: an earlier test's home may have used it up
        PushGuidanceManager.reset();
    }

    @After
    public void turnNotificationsBackOn() {
        shadowOf(notifications).setNotificationsEnabled(true);
        Screens.hideWindowToast();
        PushGuidanceManager.reset();
        UserSession.setPushGuidanceTimestamp(0);
        GalroNexManager.getInstance().setConfig(null);
        GlobalInfo.setMsgCenterDialog(false);
        GlobalInfo.setHomePrivacyFlag(false);
        Screens.signOut();
    }

    // With notifications off, the home asks once to turn them on; its button opens the app's notification settings.
    @Test
    public void theHomeAsksToTurnNotificationsOnWhenTheyAreOffAndOpensTheirSettings() throws Exception {
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity main = AppStart.launch(false);

        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive) != null);
        Dialog guidance = ShadowDialog.getLatestDialog();
        assertTrue(UserSession.getPushGuidanceTimestamp() > 0);
        Screens.findText(guidance.getWindow().getDecorView(), "Turn on notifications").performClick();

        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertFalse(guidance.isShowing());
    }

    // The server's config names the message center: leaving it with notifications off asks once to turn them on, in the
    // scene's words, in place of leaving; its button opens the app's settings.
    @Test
    public void leavingAScreenThatTheConfigNamesAsksOnceToTurnNotificationsOn() throws Exception {
        // the settings screen is for a signed-in user
        Screens.signIn();
        shadowOf(notifications).setNotificationsEnabled(false);
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/common/checkConfig.json", "{\"code\":\"200\",\"data\":{\"galroNexConfig\":{\"startTime\":0,"
                    + "\"endTime\":4102444800000,\"sceneList\":[{\"pageName\":\"msgcenter\",\"schemeUrl\":\"talnolor://msgcenter\","
                    + "\"title\":\"Never miss a parcel\",\"contents\":[\"Delivery news as it happens\"]}]}}}");
            // as the app's start loads its config
            ConfigManager.getInstance().load(false);
            Screens.await(() -> GalroNexManager.getInstance().getConfig() != null);
        }
        MessageCenterActivity center = Screens.open(MessageCenterActivity.ROUTER_URL);
        center.onBackPressed();

        Dialog ask = ShadowDialog.getLatestDialog();
        View window = ask.getWindow().getDecorView();
        Screens.awaitText(window, "Never miss a parcel");
        assertTrue(Screens.findText(window, "Delivery news as it happens") != null);
        assertFalse(center.isFinishing());
        assertTrue(GlobalInfo.isMsgCenterDialog());
        Screens.findText(window, "Turn on notifications").performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ask.isShowing());
    }
}
