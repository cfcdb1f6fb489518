/*
 * Handles a tap on a push notification: it reports the click, cancels the notification and routes
 * to the notification's target URL. onStartCommand drives it, and handlePushIntent can also be
 * called directly with any context. It first checks whether any running task already belongs to
 * this app. If none does, it opens the main page deep link and passes the real target as the route
 * intent's data; otherwise it routes straight to the target. Each step is logged through
 * FeedbackLog.reportCrash.
 */
package com.netease.talnolor.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import app.push.PushTracker;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.List;

import app.network.DeepLinks;

public class PushService extends Service {
    public PushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handlePushIntent(this, intent);
        // START_NOT_STICKY, so a killed service is not restarted without a new intent.
        return Service.START_NOT_STICKY;
    }

    public static void handlePushIntent(Context context, Intent intent) {
        FeedbackLog.reportCrash("push receiver: PushService onStartCommand");

        if (intent != null) {
            String targetUrl = null;
            targetUrl = intent.getStringExtra("target_url");
            FeedbackLog.reportCrash("push receiver: PushService targetUrl=" + targetUrl);

            String notifyContent = null;
            if (intent.hasExtra("notify_content")) {
                notifyContent = intent.getStringExtra("notify_content");
                // A click is tracked only when notify_content is present and non-empty; the target
                // URL is encoded before tracking and may be null.
                if (!TextUtils.isEmpty(notifyContent)) {
                    PushTracker.trackClick(notifyContent, StringUtils2.encode(targetUrl), PushManager.getInstance().getToken(), intent.getStringExtra("mid"));
                }
            }

            if (intent.hasExtra("id")) {
                // Falls back to id 0 if the extra cannot be read as an int, and cancels the
                // notification with that id.
                int notifyId = intent.getIntExtra("id", 0);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notifyId);
            }
            boolean isInternal = false;

            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            // Up to 100 tasks are checked. A task counts as this app's if its top or base activity
            // package contains the app's package name, which also matches longer names that
            // include it.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
            //get the info from the currently running task
            String packageName = context.getPackageName();
            Intent routeIntent = new Intent();
            for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
                if (info.topActivity.getPackageName().contains(packageName) || info.baseActivity.getPackageName().contains(packageName)) {
                    isInternal = true;
                    LogUtil.logDebugMessage("info.topActivity.getPackageName() = " + info.topActivity.getPackageName());
                    break;
                }
            }
            // No target means open the main page. With a target but no running task of this app,
            // the main page is routed instead and the real target travels as routeIntent data.
            // When the app is already running, the target is routed directly.
            if (targetUrl == null) {
                targetUrl = DeepLinks.Companion.buildTalnolorUriQuery("mainpage_inner", null);
            } else {
                if (!isInternal) {
                    routeIntent.setData(Uri.parse(targetUrl));
                    targetUrl = DeepLinks.Companion.buildTalnolorUriQuery("mainpage_inner", null);
                }
            }

            FeedbackLog.reportCrash("push receiver: PushService last targetUrl=" + targetUrl);

            // Unroutable URLs are only logged, and no activity starts.
            if (com.netease.hearttouch.router.Router.canRoute(targetUrl)) {
                try {
                    // NEW_TASK is needed to start an activity from a non-activity context such as
                    // a service.
                    routeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SchemeRouter.route(targetUrl).withContext(context).withIntent(routeIntent).build().start();
                    FeedbackLog.reportCrash("push receiver: PushService startActivity");
                } catch (ActivityNotFoundException e) {
                    FeedbackLog.reportCrash("push receiver: PushService exception = " + e.toString());
                }
            } else {
                FeedbackLog.reportCrash("push receiver: PushService error: url is not registed" + targetUrl);
            }

        } else {
            FeedbackLog.reportCrash("push receiver: PushService error: intent = null");
        }
    }

}
