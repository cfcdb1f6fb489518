/*
 * Decides when to show the push guidance dialog. scheduleIfNeeded acts once until reset() clears
 * the static flag, and only while push is off; it then waits for an idle main queue before trying.
 * showIfDue allows at most one showing per 15 days, using a timestamp kept in UserSession.
 */
package popup2;

import android.app.Activity;
import android.os.MessageQueue;

import app.account.UserSession;
import app.scm.TrackEvents;
import app.util.HandlerUtil;

import com.netease.talnolor.push.PushManager;

/**
 * 引导用户在设置中心打开通知权限
 * 弹窗策略：未开启推送时每隔15天最多触发一次弹窗，如果开启了推送则不触发
 *
 *
 */
public class PushGuidanceManager {
    public static boolean scheduled = false;

    public static void scheduleIfNeeded(final Activity activity) {
        if (scheduled) {
            return;
        }
        // The flag is set before the push check, so a call made while push is enabled also uses up
        // the single attempt.
        scheduled = true;

        if (PushManager.isPushSwitcherEnable()) {
            return;
        }

        HandlerUtil.addIdleHandler2(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (activity.isDestroyed()){
                    return false;
                }
                tryShow(activity);
                // Returning false removes the idle handler after its single run, and also after an
                // early exit when the activity is destroyed.
                return false;
            }
        });
    }

    public static void showIfDue(final Activity activity) {
        long currentTs = System.currentTimeMillis();
        long lastPushGuidanceShowTs = UserSession.getPushGuidanceTimestamp();
        // 15 days = 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 ms, which still fits in an int before
        // being added to the long timestamp.
        if (currentTs < lastPushGuidanceShowTs + 15 * 24 * 60 * 60 * 1000) {
            return;
        }
        UserSession.setPushGuidanceTimestamp(currentTs);
        new PushGuidanceDialogBuilder(activity).buildAndShow();
        TrackEvents.showPushOnSetPopDialog();
    }

    public static void tryShow(final Activity activity) {
       showIfDue(activity);
   }

    public static void reset() {
        scheduled = false;
    }
}
