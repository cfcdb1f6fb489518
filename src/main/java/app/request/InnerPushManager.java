/*
 * Singleton that asks for an in-app push message after a delay and shows it. setDelay and onResume
 * start a delayed main-thread query through schedule. The reply reaches onHttpSuccessResponse,
 * which drops incomplete models, passes valid ones to InnerPushHelper with a click reporter and a
 * blocking check, and records the show. cancel removes the pending query and resets the delay,
 * active and scheduled state.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.common.view.innerpush.InnerPushModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.ActivityDialogFlag;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import app.track.TrackEvents;
import app.util.HandlerUtil;
import ui.innerpush.InnerPushHelper;

public class InnerPushManager implements HttpCallback {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which happens
     * on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final InnerPushManager INSTANCE = new InnerPushManager();

        public static InnerPushManager getInstance() {
            return INSTANCE;
        }
    }

    public static InnerPushManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public Runnable pendingTask;

    public boolean scheduled;

    public boolean active;

    /**
     * A negative value means no delay is set, so schedule returns without posting anything.
     */
    public int delaySeconds = -1;

    public final boolean isInvalid(InnerPushModel model) {
        return TextUtils.isEmpty(model.title) || TextUtils.isEmpty(model.content) ||
                TextUtils.isEmpty(model.schemeUrl) || TextUtils.isEmpty(model.popIdStr);
    }

    public final void schedule() {
        if (delaySeconds < 0) {
            return;
        }
        scheduled = true;
        pendingTask = () -> queryContent();
        // Seconds become milliseconds, so a delay of 5 posts the query 5000 ms later. scheduled
        // stays true after the query runs until cancel clears it, so later onResume calls do not
        // post another query.
        HandlerUtil.postDelayedOnMain(pendingTask, this.delaySeconds * 1000);
    }

    public final void queryContent() {
        new InnerPushRequest().query(this);
    }

    public void cancel() {
        HandlerUtil.removeCallbacks(pendingTask);
        active = false;
        scheduled = false;
        // Resetting to -1 means a following onResume will not reschedule until setDelay supplies a
        // new delay.
        delaySeconds = -1;
    }

    public void onResume() {
        active = true;
        if (scheduled) {
            return;
        }
        schedule();
    }

    public void setDelay(int delay) {
        this.delaySeconds = delay;
        if (active && !scheduled) {
            schedule();
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object response) {
        // Only responses whose tag is InnerPushRequest's class name and whose body is an
        // InnerPushModel are handled; a model with an empty title, content, scheme URL or pop id
        // is dropped.
        if (InnerPushRequest.class.getName().equals(tag) && response instanceof InnerPushModel) {
            InnerPushModel model = (InnerPushModel) response;
            if (isInvalid(model)) {
                return;
            }
            InnerPushHelper.showDefault(
                    model,
                    view -> reportClick(model, view),
                    InnerPushManager::isBlocked
            );

            InfoReportManager.getInstance().reportPopClose(model.popIdStr);
            TrackEvents.showDefaultMessage(model.type, model.extra);
        }
    }

    public static void reportClick(InnerPushModel model, View view) {
        TrackEvents.clickDefaultMessage(model.type, model.extra);
    }

    @Override
    public void onHttpErrorResponse(int requestId, String tag, int statusCode, String msg) {
    }

    public static boolean isBlocked(Activity activity, String content) {
        return activity instanceof OrderCommoditiesActivity
                || ActivityDialogFlag.getInstance().isShown();
    }

}
