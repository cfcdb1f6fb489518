/*
 * Receives callbacks from the Meizu Flyme push SDK. The registration id flows from onRegister into
 * FlymePushManager's pushId and on to PushManager as the permanent token. The arrival, deletion,
 * register-status, unregister-status and subscription callbacks only log through LogUtils2.
 * Clicks, pass-through messages, push-switch status and the deprecated unregister callback do
 * nothing. onUpdateNotificationBuilder sets the status bar icon on the builder the SDK passes in.
 */
package com.netease.yanxuan.push.thirdpart.flyme;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.netease.yanxuan.R;
import com.netease.talnolor.push.PushManager;

import app.util3.LogUtils2;
import app.push.flyme.FlymePushManager;

public class FlymePushMsgReceiver extends MzPushMessageReceiver {

    /**
     * Log tag for every LogUtils2 call in this class except the one in onRegister.
     */
    public static final String TAG = "FlymePushMsgReceiver";

    @Override
    public void onNotificationArrived(final Context context, String title, String content, String selfDefineContentString) {
        // Logs the title, content and custom payload string. Nothing is parsed or shown here.
        LogUtils2.info(TAG, "onNotificationArrived title " + title + "content " + content + " selfDefineContentString " + selfDefineContentString);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String content, String selfDefineContentString) {

    }

    @Override
    public void onNotificationDeleted(Context context, String title, String content, String selfDefineContentString) {
        LogUtils2.info(TAG, "onNotificationDeleted title " + title + "content " + content + " selfDefineContentString " + selfDefineContentString);
    }


    @Override
    public void onMessage(Context context, String content) {

    }

    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean success) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        LogUtils2.info(TAG, "onRegisterStatus " + registerStatus);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        LogUtils2.info(TAG, "onUnRegisterStatus " + unRegisterStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {
        LogUtils2.info(TAG, "onSubTagsStatus " + status);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        LogUtils2.info(TAG, "onSubAliasStatus " + subAliasStatus);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        // Every notification built through this builder gets the app's
        // mz_push_notification_small_icon as its status bar icon.
        builder.setmStatusbarIcon(R.drawable.mz_push_notification_small_icon);
    }

    @Deprecated
    @Override
    public void onRegister(Context context, String pushId) {
        // This is the only callback here that stores the push id. onRegisterStatus just logs, so
        // removing this deprecated override would leave FlymePushManager without an id. The channel is
        // set before the token is handed to PushManager.
        FlymePushManager.getInstance().pushId = pushId;
        PushManager.refreshPermanentPushToken(pushId);
        // Logs under "FlymePush" rather than TAG, so filtering on TAG misses this line.
        LogUtils2.info("FlymePush", "pushId = " + pushId);
    }
}
