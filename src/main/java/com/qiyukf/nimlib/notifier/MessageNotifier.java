/*
 * Shows and clears one status-bar notice for incoming messages, using the icon, activity and title
 * given through setConfig. All notices share one id, so each new one replaces the last, and
 * tapping it launches the configured activity in a new task.
 */
package com.qiyukf.nimlib.notifier;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.session.IMMessageImpl;

/**
 * The status-bar notice of messages that arrive while the chat is not shown; tapping it opens the
 * host app's entrance.
 */
public final class MessageNotifier {

    private static final String CHANNEL_ID = "ysf_message";
    /**
     * One fixed id: each notify overwrites the previous notice and cancel removes it.
     */
    private static final int NOTIFY_ID = 0x5953;

    private static int smallIconId;
    private static Class<? extends Activity> entrance;
    private static String title;

    private MessageNotifier() {
    }

    public static void setConfig(int smallIconId, Class<? extends Activity> entrance, String title) {
        MessageNotifier.smallIconId = smallIconId;
        MessageNotifier.entrance = entrance;
        MessageNotifier.title = title;
    }

    private static NotificationManager manager() {
        Context context = SDKCache.getContext();
        // Null until the SDK has a context; callers then do nothing.
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void showIncomingMsgNotify(IMMessageImpl message, String content, int unread) {
        NotificationManager manager = manager();
        // Without an entrance activity there is nothing to open, so no notice is shown.
        if (manager == null || entrance == null) {
            return;
        }
        Context context = SDKCache.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notices need a channel from Android 8.0 on; a null title falls back to the channel
            // id as the channel's name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title == null ? CHANNEL_ID : title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, entrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 12 and above require a mutability flag on pending intents; FLAG_UPDATE_CURRENT
        // keeps the single request code 0 pointing at the current intent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Null or empty content falls back to the message's own content.
        String text = content == null || content.isEmpty() ? message.getContent() : content;
        // An icon id of 0 falls back to the app's icon; setNumber carries the unread count and
        // auto-cancel removes the notice once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIconId != 0 ? smallIconId : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setNumber(unread)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(NOTIFY_ID, builder.build());
    }

    public static void clearMsgNotify() {
        NotificationManager manager = manager();
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }
}
