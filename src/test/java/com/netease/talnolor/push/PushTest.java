package com.netease.talnolor.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.push.model.PayloadBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.account.UserSession;
import app.push.PushNotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void signOut() {
        UserSession.setLogin(false);
        UserSession.setAuthToken(null);
    }

    // Logging out tells the push receiver to unbind the account: once unbound, the session's
    // token is cleared.
    @Test
    public void logoutUnbindsThePushAccountAndClearsTheSessionsToken() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession.setLogin(true);
        UserSession.setPrimaryUsername("user@example.com");
        UserSession.setAuthToken("token-1");

        PushManager.PushEventReceiver.sendUnbindAccount(app, "user@example.com", "token-1");
        ShadowLooper.idleMainLooper();
        shadowOf(PushManager.getInstance().getPushHandler().getLooper()).idle();

        assertNull(UserSession.getAuthToken());
    }

    // Tapping a push notification starts the push service with the notification's click intent:
    // the notification goes away and, the app not running, the main page opens carrying the link.
    @Test
    public void tappingANotificationOpensTheMainPageWithItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        PayloadBody payload = new PayloadBody();
        payload.schemeUrl = "talnolor://commoditydetails?commodityid=5";
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(PushNotifier.notificationId,
                PushNotifier.buildNotification(app, PushNotifier.buildClickIntent(payload, "mid-1"), payload, "title", "text"));
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(PushNotifier.notificationId).contentIntent).getSavedIntent();

        Robolectric.buildService(PushService.class, tapped).create().startCommand(0, 1);

        assertEquals(0, shadowOf(notifications).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(payload.schemeUrl, opened.getDataString());
    }
}
