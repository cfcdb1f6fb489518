/*
 * Logs failed push binds together with the push manager's channel info and ignores network errors.
 */
package app.push;

import com.netease.mail.android.wzp.push.BindMessageListener;
import com.netease.talnolor.push.PushManager;

import app.util3.LogUtils2;

import io.netty.channel.ChannelHandler;

import java.util.List;
import java.util.Map;

/**
 * Netty's Sharable marker lets this one instance be added to more than one channel pipeline.
 */
@ChannelHandler.Sharable
public class PushBindListener extends BindMessageListener {
    @Override
    public void bindFailed(List<Map> failList) {
        LogUtils2.logWithCaller("bind fail : " + PushManager.getInstance().getPushChannelInfo() + " fail list: " + failList.toString());
    }

    @Override
    public void networkError() {
    }
}
