/*
 * Turns incoming PushModel messages into Android notifications or command runs.
 * createReceiverIntent filters by user id, recent duplicates and payload. It then either runs the
 * payload's commands or builds a click intent aimed at PushService. notifyPushMessage parses the
 * payload body again and either starts an image fetch, whose listener posts a notification with a
 * custom expanded layout, or posts a plain notification at once. All state is static:
 * notificationId advances only when a notification is posted, and recentMessageIds holds up to ten
 * recent message ids.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.push.PushService;
import com.netease.yanxuan.push.model.AlertModel;
import com.netease.yanxuan.push.model.Payload;
import com.netease.yanxuan.push.model.PayloadBody;
import com.netease.talnolor.push.model.PushModel;

import app.account.UserSession;
import app.gallery.ImageHelper;
import app.gallery.ImageUriListener;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import push.cmd.CmdRouter;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PushNotifier {
    /**
     * Serves as the notify id in postNotification and as the "id" extra in buildClickIntent. The
     * extra is set again in buildContentIntent, so it carries the id of the post that follows.
     */
    public static volatile int notificationId = 1;

    //记录最近的消息
    public static volatile List<String> recentMessageIds = new LinkedList<>();
    /**
     * Shared router that executeCommands feeds each command name and its params to, in list order.
     */
    public static final CmdRouter commandExecutor = new CmdRouter();

    /**
     * The title comes from the parsed body, and the text is the payload's plain alert string.
     */
    public static void showNotification(Context context, Intent contentIntent, PayloadBody payloadBody, String alert) {
        Notification notification = buildNotification(context, contentIntent, payloadBody, payloadBody.getTitle(), alert);
        postNotification(context, notification);
    }

    /**
     * alert2 is parsed into an AlertModel for the title, subtitle and body. If it throws
     * JSONException, the freshly constructed empty AlertModel is used instead.
     */
    public static void showImageNotification(Context context, Intent contentIntent,
            PayloadBody payloadBody, String defaultNotifyContent, Bitmap bitmap) {
        AlertModel alertModel = new AlertModel();
        try {
            alertModel = JSON.parseObject(payloadBody.getAlert2(), AlertModel.class, Feature.IgnoreNotMatch);
        } catch (JSONException e) {
            LogUtil.reportException(new Exception("alert2 = " + alertModel, e));
        }
        Notification notification = buildNotification(context, contentIntent, payloadBody, alertModel.getTitle(),
            alertModel.getBody());
        // Replaces the expanded layout with the custom RemoteViews built from the alert fields and
        // the fetched bitmap.
        notification.bigContentView = buildRemoteViews(context, contentIntent, alertModel, bitmap);
        postNotification(context, notification);
    }

    public static Notification buildNotification(Context context, Intent contentIntent, PayloadBody payloadBody, String contentTitle, String contentText) {
        // The channel id must match the one postNotification creates on Android O and later, or
        // the notification would target a missing channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "talnolor_notification_channel");
        try {
            // If looking up the transparent icon throws, the app's own launcher icon is used as
            // the small icon.
            builder.setSmallIcon(R.mipmap.all_transparent_push_ic);
        } catch (Exception ignore) {
            //未找到资源，重用icon
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }
        // build notification
        PendingIntent contentIntentPI = buildContentIntent(context, contentIntent, contentText);
        Uri soundUri = Uri.parse(ResourceUtil.getRawResUri(R.raw.push));
        // The title doubles as the ticker, and the text doubles as the content info. Auto-cancel
        // removes the notification once it is tapped.
        builder.setContentIntent(contentIntentPI)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        com.qiyukf.unicorn.R.mipmap.all_ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setOngoing(false)
                .setTicker(contentTitle)
                .setContentTitle(contentTitle)
                .setContentInfo(contentText)
                .setContentText(contentText);
        builder.setColor(ResourceUtil.getColor2(R.color.yx_red));
        return builder.build();
    }

    /**
     * Adds notify_content and id extras to the caller's intent, overwriting any id set earlier by
     * buildClickIntent. The request code is the current millis cast to int, which keeps only the
     * low 32 bits, so successive PendingIntents usually differ. If one does match,
     * FLAG_UPDATE_CURRENT swaps in the new extras.
     */
    public static PendingIntent buildContentIntent(Context context, Intent contentIntent, String notifyContent) {
        contentIntent.putExtra("notify_content", notifyContent);
        contentIntent.putExtra("id", notificationId);
        PendingIntent contentIntentPI = PendingIntent.getService(context, (int) System.currentTimeMillis(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntentPI;
    }

    /**
     * The id extra is the counter value at filtering time. The mid extra carries the message id
     * and target_url carries the scheme link for PushService to open.
     */
    public static Intent buildClickIntent(PayloadBody payloadBody, String messageId) {
        Intent intent = new Intent(AppContext.getContext(), PushService.class);
        intent.putExtra("target_url", payloadBody.getSchemeUrl());
        intent.putExtra("id", notificationId);
        intent.putExtra("mid", messageId);
        return intent;
    }

    public static RemoteViews buildRemoteViews(Context context, Intent contentIntent, AlertModel alert, Bitmap bitmap) {
        // The subtitle view is hidden when the subtitle is null or empty, so the body sits
        // directly under the title.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.remote_view_notification_small);
        contentView.setTextViewText(com.qiyukf.unicorn.R.id.tv_title, alert.getTitle());
        contentView.setTextViewText(R.id.tv_subtitle, alert.getSubtitle());
        contentView.setViewVisibility(R.id.tv_subtitle, TextUtils.isEmpty(alert.getSubtitle()) ? View.GONE : View.VISIBLE);
        contentView.setTextViewText(com.qiyukf.unicorn.R.id.tv_content, alert.getBody());
        contentView.setTextViewText(R.id.tv_time, formatCurrentTime());
        contentView.setImageViewBitmap(R.id.img_icon, bitmap);
        buildContentIntent(context, contentIntent, alert.getBody());
        return contentView;
    }

    /**
     * Formats the current time with a medium date and short time in the default locale, for the
     * custom layout's time field.
     */
    public static final String formatCurrentTime() {
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        return format.format(new Date());
    }

    /**
     * A null or empty list returns at once. Otherwise each command is routed in order.
     */
    public static void executeCommands(List<com.netease.yanxuan.push.model.PushCommand> pushCommands) {
        if (CollectionUtils.isEmpty(pushCommands)) {
            return;
        }
        for (com.netease.yanxuan.push.model.PushCommand pushCommand : pushCommands) {
            commandExecutor.handle(pushCommand.getCmd(), pushCommand.getParams());
        }
    }

    /**
     * Checks run in this order: user id, duplicate mid, payload presence, then commands or body.
     * Each failure returns null, and the first three also report a crash-log entry. The duplicate
     * check records the mid as a side effect, so only messages that pass the uid check enter the
     * recent list.
     */
    public static Intent createReceiverIntent(PushModel pushModel, boolean isNotifyMsg) {
        if (pushModel == null) {
            return null;
        }
        // A uid passes if it equals the WZP version joined to "#wzp-anonymous", or, for a
        // logged-in session, the version joined by "#" to the primary username.
        boolean uidCheck = isAnonymousUser(pushModel.getUid()) || isLoggedInUser(pushModel.getUid());
        if (!uidCheck) {
            FeedbackLog.reportCrash("push receiver: 未登录或重复消息");
            return null;
        }
        //检查消息合法性
        if (isDuplicateMessage(pushModel.getMid(), recentMessageIds)) {
            FeedbackLog.reportCrash("push receiver error: is duplicate message = " + JSON.toJSONString(pushModel));
            return null;
        }
        //检查消息内容
        Payload payload = pushModel.getPayload();
        if (payload == null) {
            FeedbackLog.reportCrash("push receiver error: payload is empty = " + JSON.toJSONString(pushModel));
            return null;
        }
        Intent contentIntent = null;
        // With commands present, contentIntent stays null, so the caller shows nothing, and the
        // push switch is not consulted.
        if (!CollectionUtils.isEmpty(payload.getCommands())) {
            executeCommands(payload.getCommands());
            LogUtil.logInfoChunked("push receiver", "command = " + JSON.toJSONString(pushModel));
        } else {
            // Only notification messages respect the user's push switch. A disabled switch drops
            // the message before the body is parsed or tracked.
            if (isNotifyMsg && !PushManager.isPushSwitcherEnable()) {
                return null;
            }
            String alert = payload.getAlert();
            PayloadBody body;
            try {
                String bodyStr = payload.getBody();
                // With IgnoreNotMatch, unmatched fields are skipped. A null result, such as from
                // an empty body string, returns null without tracking.
                body = JSON.parseObject(bodyStr, PayloadBody.class, Feature.IgnoreNotMatch);
                if (body == null) {
                    return null;
                }
                if (isNotifyMsg) {
                    PushTracker.trackReceive(alert, body.getSchemeUrl(), PushManager.getInstance().getToken(), pushModel.getMid());
                }
            } catch (JSONException ex) {
                LogUtil.reportException(new Exception("payloadbody string=" + payload.getBody(), ex));
                FeedbackLog.reportCrash("push receiver error: payload parse error = " + payload.getBody());
                // A body that fails to parse is still tracked as received, with an empty url,
                // whatever isNotifyMsg is.
                PushTracker.trackReceive(alert, "", PushManager.getInstance().getToken(), pushModel.getMid());
                return null;
            }
            contentIntent = buildClickIntent(body, pushModel.getMid());
        }
        // For a non-anonymous user, the current counter is stored as pending, on both the command
        // and click paths. It equals the id of the next posted notification unless another is
        // posted first.
        if (!isAnonymousUser(pushModel.getUid())) {
            UserSession.addPendingId(notificationId);
        }
        return contentIntent;
    }

    /**
     * Mutates the given list. A matching id is removed and re-added at the end, so it counts as
     * most recent. Before any add, a list at ten or more entries drops its oldest entry. For
     * example, ten stored ids plus an unseen one drops index 0 and appends, staying at ten. A
     * match removes one, leaving nine, so nothing is dropped and the append restores ten.
     */
    public static boolean isDuplicateMessage(String currentMsgId, List<String> storedMessage) {
        LogUtil.writeDailyLogAsync("current mid = " + currentMsgId + " current tid : " + Process.myTid() + " storedMessage: " + storedMessage.toString());
        boolean isDuplicate = false;
        for (String mid : storedMessage) {
            if (mid.equals(currentMsgId)) {
                isDuplicate = true;
                storedMessage.remove(mid);
                break;
            }
        }
        if (storedMessage.size() >= 10) {
            storedMessage.remove(0);
        }
        storedMessage.add(currentMsgId);
        return isDuplicate;
    }

    /**
     * TextUtils.equals makes a null uid simply not match rather than throw.
     */
    public static boolean isAnonymousUser(String uid) {
        return TextUtils.equals(WzpConstants.getWzpVersion() + "#wzp-anonymous", uid);
    }

    /**
     * 登陆用户是否有效
     */
    public static boolean isLoggedInUser(String session) {
        // Both conditions are needed: a uid that matches the username string is rejected while the
        // session reports logged out.
        return UserSession.isLogin() && TextUtils.equals(WzpConstants.getWzpVersion() + "#" + UserSession.getPrimaryUsername(), session);
    }

    public static void postNotification(Context context, Notification notification) {
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel before every post ensures it exists on first use; re-creating
            // an existing channel id does not duplicate it.
            NotificationChannel channel = new NotificationChannel("talnolor_notification_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (mNM != null) {
                mNM.createNotificationChannel(channel);
            }
        }
        mNM.notify(notificationId, notification); //显示通知
        // Incremented only after notify, so each posted notification takes the current value and
        // the next post gets a new one.
        notificationId++;                         //自增
    }

    public static void notifyPushMessage(Context context, Intent contentIntent, PushModel pushModel) {
        // A missing model or payload, a body that fails to parse, or a null body all return
        // without posting anything.
        if (pushModel == null || pushModel.getPayload() == null) {
            return;
        }
        PayloadBody payloadBody = null;
        try {
            payloadBody = JSON.parseObject(pushModel.getPayload().getBody(), PayloadBody.class, Feature.IgnoreNotMatch);
        } catch (JSONException ex) {
            LogUtil.reportException(new Exception("notifyPushMessage body=" + pushModel.getPayload().getBody(), ex));
        }
        if (payloadBody == null) {
            return;
        }
        // A true result means an image fetch was started and its listener will post the
        // notification later. A false result posts the plain notification now, so exactly one path
        // shows each message.
        if (!tryShowImageNotification(context, contentIntent, pushModel.getPayload().getAlert(), payloadBody)) {
            showNotification(context, contentIntent, payloadBody, pushModel.getPayload().getAlert());
        }
    }

    public static PushModel parsePushModel(String json) {
        try {
            // An empty string returns null before parsing. Any parsing exception is reported and
            // also yields null, so callers only need a null check.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            PushModel pushModel = JSON.parseObject(json, PushModel.class, Feature.IgnoreNotMatch);
            return pushModel;
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
        return null;
    }

    /**
     * 尝试显示图片通知
     *
     * @param context       androda context
     * @param contentIntent pending intent
     * @param alert         alert
     * @param payloadBody   push msg body
     * @return 是否尝试显示图片通知
     */
    public static boolean tryShowImageNotification(Context context, Intent contentIntent, String alert, PayloadBody payloadBody) {
        // The image path needs mutable_content equal to 1, at least one image url, a non-empty
        // alert2 and a non-null AlertModel parsed from it. Failing any of these returns false so
        // the caller falls back to a plain notification. Only the first image url is fetched.
        if (payloadBody.getMutable_content() != 1 || CollectionUtils.isEmpty(payloadBody.getImageUrls())) {
            return false;
        }
        String alert2 = payloadBody.getAlert2();
        if (TextUtils.isEmpty(alert2)) {
            return false;
        }
        AlertModel alertModel = null;
        try {
            alertModel = JSON.parseObject(alert2, AlertModel.class, Feature.IgnoreNotMatch);
        } catch (Throwable e) {
            LogUtil.reportException(new Exception("alert2 = " + alert2, e));
            JsonUtil.logError(alert2, e);
            return false;
        }
        if (alertModel == null) {
            return false;
        }

        //fetch image
        ImageHelper.prefetchToDiskCache(payloadBody.getImageUrls().get(0),
                new ImageNotificationListener(context, alert, payloadBody, contentIntent));
        // True is returned once the fetch is started, before it completes.
        return true;
    }

    public static void forwardImageNotification(Context context, Intent contentIntent,
            PayloadBody payloadBody, String defaultNotifyContent, Bitmap bitmap) {
        showImageNotification(context, contentIntent, payloadBody, defaultNotifyContent, bitmap);
    }

    public static void forwardNotification(Context context, Intent contentIntent, PayloadBody payloadBody,
            String defaultNotifyContent) {
        showNotification(context, contentIntent, payloadBody, defaultNotifyContent);
    }

    /**
     * Keeps the context, alert text, body and click intent, so the notification can be posted when
     * the image fetch finishes on any outcome.
     */
    public static class ImageNotificationListener implements ImageUriListener {
        public Context context;
        public String alertText;
        public PayloadBody payloadBody;
        public Intent intent;

        public ImageNotificationListener(Context context, String alertText,
                PayloadBody payloadBody, Intent intent) {
            this.context = context;
            this.alertText = alertText;
            this.payloadBody = payloadBody;
            this.intent = intent;
        }

        @Override
        public void onFetchStart(Uri uri, String requestId) {
            LogUtil.logDebugNoThrowable("push", "PushImageRequestListener onImageRequestStart: uri=" + uri
                    + "; requestId=" + requestId);
        }

        @Override
        public void onFetchSuccess(Uri uri, String requestId) {
            // The cached bitmap may be null, in which case showWithBitmap posts the plain
            // notification instead.
            showWithBitmap(ImageHelper.getCachedBitmap(uri));
        }

        @Override
        public void onFetchFailure(Uri uri, String requestId, Throwable throwable) {
            // A failed fetch still shows the message, as a plain notification without the image.
            showWithBitmap(null);
        }

        @Override
        public void onFetchCancellation(Uri uri, String requestId) {
            // Cancellation is handled like failure, so a message is never silently dropped after
            // tryShowImageNotification returned true.
            showWithBitmap(null);
        }

        public final void showWithBitmap(Bitmap bitmap) {
            // A bitmap yields the custom expanded layout; null yields the plain title-and-alert
            // notification.
            if (bitmap != null) {
                forwardImageNotification(context, intent, payloadBody, alertText, bitmap);
            } else {
                forwardNotification(context, intent, payloadBody, alertText);
            }
        }
    }
}
