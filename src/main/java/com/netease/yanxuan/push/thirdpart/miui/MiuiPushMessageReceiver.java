/*
 * Receives callbacks from the Xiaomi MiPush SDK and records their results in public fields. A
 * successful register result from either onCommandResult or onReceiveRegisterResult saves the
 * first argument as the token via PushManager2. Other successful commands store alias, topic or
 * accept-time values. Notification arrival records the content and the first non-empty of topic,
 * alias or user account. Clicks move to PushManager's push thread, where the content is parsed
 * into a PushModel and turned into a receiver intent, with FeedbackUtil logging each failing step.
 */
package com.netease.yanxuan.push.thirdpart.miui;

import android.content.Context;
import android.text.TextUtils;

import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.push.model.PushModel;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.util3.LogUtils2;
import app.feedback.log.FeedbackUtil;
import app.push.PushNotifier;
import app.push2.PushManager2;

import java.util.List;

public class MiuiPushMessageReceiver extends PushMessageReceiver {
    public String mAlias;
    public String mMessage;
    public String mTopic;
    public String mStartTime;
    public String mEndTime;
    public String mCommand;
    public long mResultCode = -1l;
    public String mReason;
    public String mUserAccount;

    /**
     * Runs on the push thread. Each failure, whether a null message, unparseable content or a null
     * intent, is logged and saved through FeedbackUtil.
     */
    private void handleNotificationMessageClicked(final Context context, final MiPushMessage message) {
        if (message == null) {
            FeedbackUtil.logAndSave("push receiver error: message = null");
            return;
        }

        PushModel pushModel = PushNotifier.parsePushModel(message.getContent());
        if (pushModel == null) {
            FeedbackUtil.logAndSave("push receiver error: parse PushModel error message = " + message.getContent());
            return;
        }

        if (PushNotifier.createReceiverIntent(pushModel, false) == null) {
            FeedbackUtil.logAndSave("push receiver error: parsePushModel error: notificationIntent = null");
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read by index with size checks, so a missing or short list gives null
        // instead of an exception. For example, a one-element list gives cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success. A failed command leaves every field and the token
            // unchanged.
            if (message.getResultCode() == 0L) {
                PushManager2.getInstance().saveToken(cmdArg1);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }

        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils2.info("push receiver", "不透传消息到达 message = " + message);
        mMessage = message.getContent();
        // Only one of topic, alias or user account is recorded, checked in that order. A message
        // with both a topic and an alias therefore updates mTopic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final MiPushMessage message) {
        LogUtils2.info("push receiver", "不透传点击 message = " + message);
        // Parsing and intent creation are posted to PushManager's push thread instead of running
        // inside the SDK callback.
        PushManager.runOnPushThread(new Runnable() {
            @Override
            public void run() {
                handleNotificationMessageClicked(context, message);
            }
        });
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Repeats the register branch of onCommandResult, so a successful registration reported
        // through either callback saves the token.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                PushManager2.getInstance().saveToken(cmdArg1);
            }
        }
    }
}
