/*
 * Receives callbacks from the push SDK. A successful registration, reported through either
 * onCommandResult or onReceiveRegisterResult, saves the token through PushManager2. Other
 * successful commands and arriving notifications record the alias, topic, user account,
 * accept-time window or message content in this receiver's instance fields. Notification clicks
 * are posted to TaskPoster, whose task parses the message content into a PushModel and logs when
 * that fails.
 */
package com.netease.talnolor.push.thirdpart.miui;

import android.content.Context;
import android.text.TextUtils;

import app.push.util.PushModelParser;

import com.netease.talnolor.push.model.PushModel;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.task.TaskPoster;

import push.PushManager2;

import app.log.LogFacade;

import java.util.List;

public class MiuiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Content of the most recently arrived notification.
     */
    private String mMessage;
    private String mAlias;
    private String mUserAccount;
    /**
     * Start and end of the accept-time window, filled from the first and second arguments of a
     * successful accept-time command.
     */
    private String mStartTime;
    private String mEndTime;
    private String mTopic;

    /**
     * Runs inside the task posted by onNotificationMessageClicked. It logs and returns when the
     * message is null or its content does not parse into a PushModel.
     */
    private void handleNotificationMessageClicked(final Context context, MiPushMessage message) {
        if (message == null) {
            LogFacade.notice("Pushsdk", "push receiver error: message = null");
            return;
        }
        PushModel pushModel = PushModelParser.parsePushModel(message.getContent());
        if (pushModel == null) {
            LogFacade.notice("Pushsdk", "push receiver error: parse PushModel error message = " + message.getContent());
            return;
        }
    }

    /**
     * 透传消息回调，不做处理。
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceivePassThroughMessage(final Context context, final MiPushMessage message) {
    }

    /**
     * 通知消息点击回调。
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageClicked(final Context context, final MiPushMessage message) {
        LogFacade.warn("push receiver", "不透传点击 message = " + message);
        // Parsing is handed to TaskPoster instead of running inside the SDK callback; context and
        // message are final so the task can capture them.
        TaskPoster.post(new Runnable() {
            @Override
            public void run() {
                handleNotificationMessageClicked(context, message);
            }
        });
    }

    /**
     * 通知消息到达回调。
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogFacade.warn("push receiver", "不透传消息到达 message = " + message);
        mMessage = message.getContent();
        // Only one target is recorded per message, checked in the order topic, alias, user
        // account; for example, a message with both a topic and an alias only updates mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    /**
     * 命令执行结果回调。
     *
     * @param context
     * @param message
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are optional: a missing or short list gives null, so a one-element list sets
        // cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 means success; each branch ignores failed commands and leaves its
            // fields unchanged.
            if (message.getResultCode() == 0L) {
                // 保存token通知服务器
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

    /**
     * 注册结果回调。
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Same register handling as in onCommandResult, so whichever callback reports a successful
        // registration saves the token.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                PushManager2.getInstance().saveToken(cmdArg1);
            }
        }
    }
}
