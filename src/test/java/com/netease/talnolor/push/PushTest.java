/*
 * Exercises the app's push handling under Robolectric by driving its push classes directly and
 * checking what follows: the session's token after an account unbind, the shadow
 * NotificationManager, the activity a tapped notification starts, and the expanded view of a
 * picture notification. UserSession is process-wide static state, so each test ends by signing out
 * and clearing the token. The picture test serves its image from a local MockWebServer and polls
 * the main looper with Screens.await, because the fetch and the notification arrive from other
 * threads. The batch and no-body tests build their messages with pushMessage.
 */
package com.netease.talnolor.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.Notification;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.push.model.Payload;
import com.netease.talnolor.push.model.PushModel;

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
import app.gallery.EmptyImageUriListener;
import app.gallery.ImageHelper;
import app.push.PushMessageHandler;
import app.push.PushNotifier;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * UserSession is static, so without this reset the first test's login and token would carry
     * into the tests that run after it.
     */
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
        // A signed-in session holding the same token that the unbind names, so a null token
        // afterwards shows that the unbind cleared it.
        UserSession.setLogin(true);
        UserSession.setPrimaryUsername("user@example.com");
        UserSession.setAuthToken("token-1");

        PushManager.PushEventReceiver.sendUnbindAccount(app, "user@example.com", "token-1");
        // The unbind is first delivered on the main looper and then continues on the push
        // handler's own looper, which a paused main looper does not run; both are idled so that
        // all queued work has run before the assertion.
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
        // The notification is posted under PushNotifier.notificationId so that the same id can
        // find it again below.
        notifications.notify(PushNotifier.notificationId,
                PushNotifier.buildNotification(app, PushNotifier.buildClickIntent(payload, "mid-1"), payload, "title", "text"));
        // The outer shadow reads the posted notification back; the inner shadow of its
        // contentIntent (a PendingIntent) gives the Intent it wraps, which is what a tap would
        // deliver.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(PushNotifier.notificationId).contentIntent).getSavedIntent();

        // Creating the service and calling startCommand with flags 0 and start id 1 hands the
        // tapped intent to onStartCommand, as a system start would.
        Robolectric.buildService(PushService.class, tapped).create().startCommand(0, 1);

        // A count of zero shows the service cancelled the tapped notification.
        assertEquals(0, shadowOf(notifications).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(payload.schemeUrl, opened.getDataString());
    }

    // A push message with a picture: the picture is fetched and the notification's expanded view shows it with the
    // message's title, subtitle and body (remote_view_notification_small).
    @Test
    public void anImagePushMessageShowsItsPictureWithItsWordsInTheExpandedNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (MockWebServer images = new MockWebServer()) {
            // MockWebServer answers requests in queue order whatever their path, so two identical
            // responses let a second request for the picture succeed as well.
            for (int i = 0; i < 2; i++) {
                images.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))));
            }
            String picture = images.url("/kettle.png").toString();
            // the picture as an earlier fetch left it in the disk cache (the fetch ends before the cache's file is written:
            // read back before that, the cache gave no bitmap, and the notification went without its picture, as the app
            // allows)
            boolean[] cached = new boolean[1];
            ImageHelper.prefetchToDiskCache(picture, new EmptyImageUriListener() {
                @Override
                public void onFetchSuccess(Uri uri, String requestId) {
                    cached[0] = true;
                }
            });
            Screens.await(() -> cached[0] && ImageHelper.getCachedBitmap(Uri.parse(picture)) != null);
            PayloadBody body = new PayloadBody();
            body.schemeUrl = "talnolor://commoditydetails?commodityid=5";
            body.mutable_content = 1;
            // The body carries the picture's url, and alert2 carries the JSON whose subtitle and
            // body the expanded view is checked for below.
            body.imageUrls = Collections.singletonList(picture);
            body.alert2 = "{\"title\":\"Kettles are back\",\"subtitle\":\"In white\",\"body\":\"Order before Friday\"}";
            Payload payload = new Payload();
            payload.setAlert("Kettles are back");
            // Payload keeps the body as a fastjson string of the PayloadBody, not as an object.
            payload.setBody(JSON.toJSONString(body));
            PushModel message = new PushModel();
            message.setPayload(payload);

            PushNotifier.notifyPushMessage(app, PushNotifier.buildClickIntent(body, "mid-2"), message);
            // The notification is posted after the picture loads on another thread, so the looper
            // is polled until the shadow manager holds one.
            Screens.await(() -> shadowOf(notifications).size() > 0);
        }
        // The server is closed by now, but the notification was already built with its picture.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(R.layout.remote_view_notification_small, shown.bigContentView.getLayoutId());
        // Applying the RemoteViews inflates it into a real view tree under a throwaway parent, so
        // its TextViews can be read.
        View expanded = shown.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Order before Friday", ((TextView) expanded.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("In white", ((TextView) expanded.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    // A batch of push messages: one meant for another user is skipped, and the next one is still shown.
    @Test
    public void aMessageForAnotherUserDoesNotHoldBackTheRestOfItsBatch() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        PayloadBody body = new PayloadBody();
        body.schemeUrl = "talnolor://commoditydetails?commodityid=5";
        // JSON.toJSON turns each PushModel into a JSONObject, the form that dispatchMessages
        // takes.
        JSONObject other = (JSONObject) JSON.toJSON(pushMessage("1#someone-else", "mid-3", JSON.toJSONString(body)));
        // The second uid joins the current WZP version and wzp-anonymous, which the handler
        // accepts in this signed-out run; the first names another account.
        JSONObject mine = (JSONObject) JSON.toJSON(pushMessage(WzpConstants.getWzpVersion() + "#wzp-anonymous", "mid-4", JSON.toJSONString(body)));

        // The other user's message is listed first, so the rest of the batch must still be handled
        // after it is skipped.
        new PushMessageHandler().dispatchMessages(Arrays.asList(other, mine));

        // A count of exactly one means only the accepted message was shown.
        assertEquals(1, shadowOf(notifications).size());
    }

    // A message whose payload has no body gives no notification, and no crash.
    @Test
    public void aMessageWithoutABodyGivesNoNotification() {
        // With a null body, createReceiverIntent must return null rather than throw.
        assertNull(PushNotifier.createReceiverIntent(pushMessage(WzpConstants.getWzpVersion() + "#wzp-anonymous", "mid-5", null), true));
    }

    /**
     * Builds a message with a fixed alert; the body may be null, as the no-body test needs.
     */
    private static PushModel pushMessage(String uid, String mid, String body) {
        Payload payload = new Payload();
        payload.setAlert("Kettles are back");
        payload.setBody(body);
        PushModel message = new PushModel();
        message.setUid(uid);
        message.setMid(mid);
        message.setPayload(payload);
        return message;
    }
}
