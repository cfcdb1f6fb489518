package com.qiyukf.basesdk.net.socket.handler;

import com.qiyukf.basesdk.net.socket.channel.ChannelHandlerContext;

/**
 * A link of a channel's pipeline.
 */
public interface ChannelHandler {

    void attachContext(ChannelHandlerContext context);

    void exceptionCaught(Throwable cause);
}
