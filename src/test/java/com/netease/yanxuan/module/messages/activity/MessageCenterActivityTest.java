package com.netease.yanxuan.module.messages.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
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
import toast.WindowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The message center as the user page opens it (talnolor://msgcenter from the app's route tables); its
// bar that asks to turn notifications on shows only while the system switch is off.
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Test
    public void theTurnOnPushBarShowsOnlyWhileNotificationsAreOff() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, MessageCenterActivity.ROUTER_URL);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<MessageCenterActivity> screen = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.open_push_layout).getVisibility());

        shadowOf(nm).setNotificationsEnabled(true);
        screen.pause().resume();
        assertEquals(View.GONE, screen.get().findViewById(R.id.open_push_layout).getVisibility());
        // A toast shown while notifications were off is a window that hides on a timer thread of its own, through this
        // test's window manager: hide it now, not in a later test whose windows stand in its place.
        if (WindowToast.getHandler() != null) {
            WindowToast.getHandler().handleMessage(Message.obtain());
        }
    }

    // A row of the center opens that kind's messages (its title and type in the Intent, as the center's rows do): the
    // screen asks the server for the newest page of that type and lists each message with its content.
    @Test
    public void aKindOfMessagesListsTheServersMessagesOfThatKind() throws Exception {
        ShadowChoreographer.setPaused(true);
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/messageCenter/getList.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"messageList\":["
                    + "{\"id\":\"m1\",\"title\":\"Your parcel is on its way\",\"timestamp\":1700000000000,\"schemeUrl\":\"talnolor://orderdetail?orderid=5\","
                    + "\"content\":{\"name\":\"Linen shirt\",\"company\":\"Swift Express\",\"countDesc\":\"2 items\",\"sequenceDesc\":\"Parcel 1\"}}]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCheckActivity.class);
            intent.putExtra("title", "Deliveries");
            intent.putExtra("message_type", 2);
            MessageCheckActivity page = Robolectric.buildActivity(MessageCheckActivity.class, intent).setup().get();

            WzpServer.Request list = server.takeRequest("/xhr/messageCenter/getList.json");
            assertEquals("2", list.params.getString("type"));
            assertEquals("", list.params.getString("lastMessageId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Linen shirt");
            assertNotNull(Screens.findText(window, "Deliveries"));
            assertNotNull(Screens.findText(window, "Swift Express"));
            assertNotNull(Screens.findText(window, "Your parcel is on its way"));
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }
}
