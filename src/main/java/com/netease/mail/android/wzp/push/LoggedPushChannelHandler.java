/*
 * Push channel handler that runs the parent's channel-activation logic unchanged and takes no
 * action when told of an invalid token or handed pushed messages.
 */
package com.netease.mail.android.wzp.push;

import io.netty.channel.ChannelHandlerContext;

import java.util.List;

public class LoggedPushChannelHandler extends AbstractPushChannelHandler {
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
    }

    @Override
    public void invalidToken(String invalidToken) {
    }

    @Override
    public void pushMessage(List<Object> messageList) {

    }
}
