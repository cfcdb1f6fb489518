/*
 * Receives batches of push messages from the channel, logs that they arrived and hands each batch
 * to the push thread. There, each JSON message is parsed into a PushModel, filtered by
 * PushNotifier into a receiver intent and shown as a notification. When the network comes back, it
 * asks PushManager to bind again if a user is logged in. Sharable lets one instance serve several
 * Netty pipelines.
 */
package app.push;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.netease.mail.android.push.AndroidPushChannelHandler;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.push.PushManager;
import com.netease.talnolor.push.model.PushModel;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.List;

@ChannelHandler.Sharable
public class PushMessageHandler extends AndroidPushChannelHandler {

    @Override
    public void pushMessage(final List<Object> messages) {
        LogUtil.writeDailyLogAsync("message arrive: " + PushManager.getInstance().getPushChannelInfo());
        // The same list is handed over, so parsing and notification run on the push thread rather
        // than the caller's thread.
        PushManager.runOnPushThread(new Runnable() {
            @Override
            public void run() {
                dispatchMessages(messages);
            }
        });
    }

    @Override
    public void rebindAll() {
        LogUtil.logDebugMessage("network is ok now.");
        PushManager.getInstance().bindIfLogin(null);
    }

    /**
     * 分发消息
     */
    public final synchronized void dispatchMessages(List<Object> messages) {
        // The method is synchronized, so batches are handled one at a time. Each item must be a
        // JSONObject; any other type throws ClassCastException out of the loop.
        for (Object item : messages) {
            JSONObject obj = (JSONObject) item;
            final String json = obj.toJSONString();
            LogUtil.writeDailyLogAsync("push message: " + json);
            PushModel pushModel = PushNotifier.parsePushModel(json);
            if (pushModel == null) {
                continue;
            }
            // Passing true marks a notification message: it is dropped when the push switch is
            // off, and its receipt is tracked. For payloads that carry commands, the commands run
            // inside this call and null comes back, so nothing is shown.
            Intent intent = PushNotifier.createReceiverIntent(pushModel, true);
            if (intent == null) {
                continue;
            }
            PushNotifier.notifyPushMessage(AppContext.getContext(), intent, pushModel);
        }
    }

    @Override
    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) throws Exception {
        super.channelIdle(ctx, evt);
    }

}
