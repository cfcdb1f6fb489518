package com.qiyukf.basesdk.net.socket.handler;

import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;

import java.net.SocketAddress;

/**
 * Takes what is written to the channel, from the tail toward the head (which writes the socket).
 */
public interface OutboundHandler extends ChannelHandler {

    /**
     * True when connected at once, false when the connect is pending.
     */
    boolean connect(SocketAddress remoteAddress) throws Exception;

    void close(ChannelFuture future);

    void writeAndFlush(Object msg, ChannelFuture future);
}
