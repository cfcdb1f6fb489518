/*
 * Decides when to show the push guidance dialog. scheduleShow marks the session as handled first,
 * then returns early if the guide is disabled or push is already on; otherwise it queues a
 * one-shot idle task that calls showIfDue and then showGalroNex. showGalroNex enforces a 15-day
 * cooldown from the stored last-show time. When the cooldown has passed, it records the new time,
 * shows PushGuidanceAlertBuilder and reports the exposure. resetSession clears the shared flag so
 * the next scheduleShow can run again.
 */
package app.home.subscribe.wechat;

import android.app.Activity;
import android.os.Build;
import android.os.MessageQueue;

import com.netease.talnolor.push.PushManager;

import app.home.floater.OrderListTracker;
import app.prefs.accessors.UserSession2;
import app.util3.LogUtils2;
import app.util3.ThreadUtil;

/**
 * Shows the push notification guidance dialog at most once per session,
 * when the guide is enabled, push is off and the cooldown has elapsed.
 */
public class GalroNexPopupManager {

    /**
     * Shared static flag. It is set before the enabled and push checks, so a call that bails out
     * still uses up the session's single attempt until resetSession runs.
     */
    public static boolean shownThisSession = false;

    public static void showIfDue(final Activity activity) {
        showGalroNex(activity);
    }

    /** Reset the per-session flag. */
    public static void resetSession() {
        shownThisSession = false;
    }

    public static void scheduleShow(final Activity activity) {
        if (shownThisSession) {
            return;
        }
        shownThisSession = true;

        if (!UserSession2.isGalroNexEnabled()) {
            return;
        }
        if (PushManager.isPushSwitcherEnable()) {
            return;
        }

        // Runs once the main message queue goes idle; returning false removes the handler after
        // this single run.
        ThreadUtil.addIdleHandler2(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // From API 17 on, a destroyed activity is skipped. Older versions lack
                // isDestroyed, so failures from showing there are caught and reported instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        return false;
                    }
                    showIfDue(activity);
                } else {
                    try {
                        showIfDue(activity);
                    } catch (Exception e) {
                        LogUtils2.reportException(e);
                    }
                }
                return false;
            }
        });
    }

    public static void showGalroNex(Activity activity) {
        // Example: last shown at T gives T + 1,296,000,000 ms as the earliest next show.
        long nowMillis = System.currentTimeMillis();
        // 15-day cooldown between two guide dialogs
        if (nowMillis < UserSession2.getGalroNexLastShowTime() + 15 * 24 * 60 * 60 * 1000L) {
            return;
        }

        // The time is stored before the dialog is shown, so the cooldown starts even if showing
        // fails.
        UserSession2.setGalroNexLastShowTime(nowMillis);
        new PushGuidanceAlertBuilder(activity).show();
        OrderListTracker.showPushDialogExposure();
    }
}
