/*
 * Receives callbacks from the push SDK. On registration it stores the push id on FlymePushManager
 * and passes it to PushConfig.callback. It logs unregister, tag, alias, notification arrival and
 * deletion events, and sets the small status bar icon on notification builders. The arrival,
 * deletion and click callbacks first run the superclass handling, and the first two then log the
 * message.
 */
package com.netease.talnolor.push.thirdpart.flyme;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.netease.talnolor.push.PushConfig;
import com.netease.talnolor.push.R;

import app.log.LogFacade;

import app.push.flyme.FlymePushManager;

/**
 * 魅族推送消息接收器
 */
public class FlymePushMsgReceiver extends MzPushMessageReceiver {

    /**
     * Log tag for this receiver's own log lines; the push id after registration is logged under a
     * separate tag.
     */
    public static final String TAG = "FlymePushMsgReceiver";

    /**
     * 注册状态回调，保存并通知pushId
     *
     * @param context context
     * @param status  返回状态
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        LogFacade.warn(TAG, "onRegisterStatus " + status);
        // A null status is only logged above; no push id is stored or passed on in that case.
        if (status == null) {
            return;
        }
        // The id is written to the manager before the callback below runs, so the manager already
        // holds it during that call.
        FlymePushManager.getInstance().pushId = status.getPushId();
        // PushConfig.callback is used without a null check, so it must be set before registration
        // reports back.
        PushConfig.callback.onTokenReceived(status.getPushId());
        LogFacade.warn("FlymePush", "pushId = " + status.getPushId());
    }

    /**
     * 反注册状态回调
     *
     * @param context context
     * @param status  返回状态
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
        LogFacade.warn(TAG, "onUnRegisterStatus " + status);
    }

    /**
     * 标签订阅状态回调
     *
     * @param context context
     * @param status  返回状态
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {
        LogFacade.warn(TAG, "onSubTagsStatus " + status);
    }

    /**
     * 别名订阅状态回调
     *
     * @param context context
     * @param status  返回状态
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus status) {
        LogFacade.warn(TAG, "onSubAliasStatus " + status);
    }

    /**
     * push开关状态回调
     *
     * @param context context
     * @param status  返回状态
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        // The superclass handling runs before the log line; a null message only changes the logged
        // text.
        super.onNotificationArrived(context, message);
        LogFacade.warn(TAG, message == null ? "onNotificationArrived mzPushMessage is null" :
                "onNotificationArrived title " + message.getTitle() + "content " +
                message.getContent() + " selfDefineContentString " + message.getSelfDefineContentString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage message) {
        super.onNotificationDeleted(context, message);
        LogFacade.warn(TAG, message == null ? "onNotificationDeleted mzPushMessage is null" :
                "onNotificationDeleted title " + message.getTitle() + "content " +
                message.getContent() + " selfDefineContentString " + message.getSelfDefineContentString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        // Click handling is left entirely to the superclass.
        super.onNotificationClicked(context, message);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        // A null builder is skipped; otherwise only the small status bar icon is replaced, and
        // other builder settings keep their SDK defaults.
        if (builder == null) {
            return;
        }
        builder.setStatusBarIcon(R.drawable.mz_push_notification_small_icon);
    }

}
