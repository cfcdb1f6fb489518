package com.netease.yanxuan.module.messages.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The message center as the user page opens it (talnolor://msgcenter from the app's route tables); its
// bar that asks to turn notifications on shows only while the system switch is off.
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    // The center lists the server's kinds of messages; a kind's row opens that kind's messages.
    @Test
    public void theCenterListsTheServersKindsAndItsPushBarShowsOnlyWhileNotificationsAreOff() throws Exception {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/messageCenter/index.json", "{\"code\":\"200\",\"data\":{\"aggregationList\":["
                    + "{\"type\":2,\"title\":\"Deliveries\",\"digest\":\"Your parcel is on its way\",\"unReadMsgCount\":3}]}}");
            Application app = RuntimeEnvironment.getApplication();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(from, MessageCenterActivity.ROUTER_URL);
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());

            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            shadowOf(nm).setNotificationsEnabled(false);
            ActivityController<MessageCenterActivity> screen = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
            assertEquals(View.VISIBLE, screen.get().findViewById(R.id.open_push_layout).getVisibility());

            View window = screen.get().getWindow().getDecorView();
            Screens.awaitText(window, "Your parcel is on its way");
            assertNotNull(Screens.findText(window, "3"));
            Screens.tap(Screens.findText(window, "Deliveries"));
            Intent kind = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(MessageCheckActivity.class.getName(), kind.getComponent().getClassName());
            assertEquals(2, kind.getIntExtra("message_type", 0));

            shadowOf(nm).setNotificationsEnabled(true);
            screen.pause().resume();
            assertEquals(View.GONE, screen.get().findViewById(R.id.open_push_layout).getVisibility());
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
        Screens.hideWindowToast();
    }

    // A row of the center opens that kind's messages (its title and type in the Intent, as the center's rows do): the
    // screen asks the server for the newest page of that type and lists each message with its content.
    @Test
    public void aKindOfMessagesListsTheServersMessagesOfThatKind() throws Exception {
        View window = openKind(2, "Deliveries", "{\"id\":\"m1\",\"title\":\"Your parcel is on its way\",\"timestamp\":1700000000000,"
                + "\"schemeUrl\":\"talnolor://orderdetail?orderid=5\",\"content\":{\"name\":\"Linen shirt\",\"company\":\"Swift Express\","
                + "\"countDesc\":\"2 items\",\"sequenceDesc\":\"Parcel 1\"}}", "Linen shirt");
        assertNotNull(Screens.findText(window, "Deliveries"));
        assertNotNull(Screens.findText(window, "Swift Express"));
        assertNotNull(Screens.findText(window, "Your parcel is on its way"));
    }

    // Each kind reads its messages' content in its own form: a promotion's banner and description, a notice's text.
    @Test
    public void promotionsShowTheirDescription() throws Exception {
        View window = openKind(1, "Offers", "{\"id\":\"m2\",\"title\":\"Towel week\",\"timestamp\":1700000000000,"
                + "\"content\":{\"bannerUrl\":\"http://localhost/t.png\",\"desc\":\"Two for one on towels\",\"status\":0}}", "Two for one on towels");
        assertNotNull(Screens.findText(window, "Towel week"));
    }

    @Test
    public void noticesShowTheirText() throws Exception {
        View window = openKind(3, "Notices", "{\"id\":\"m3\",\"title\":\"Refund paid\",\"timestamp\":1700000000000,"
                + "\"content\":{\"content\":\"Your refund has been paid\"}}", "Your refund has been paid");
        assertNotNull(Screens.findText(window, "Refund paid"));
    }

    /** Opens the messages of one kind with the server's one message, and waits for the given text. */
    private static View openKind(int type, String title, String message, String text) throws Exception {
        ShadowChoreographer.setPaused(true);
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/messageCenter/getList.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"messageList\":[" + message + "]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCheckActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("message_type", type);
            MessageCheckActivity page = Robolectric.buildActivity(MessageCheckActivity.class, intent).setup().get();

            WzpServer.Request list = server.takeRequest("/xhr/messageCenter/getList.json");
            assertEquals(String.valueOf(type), list.params.getString("type"));
            assertEquals("", list.params.getString("lastMessageId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, text);
            return window;
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }
}
