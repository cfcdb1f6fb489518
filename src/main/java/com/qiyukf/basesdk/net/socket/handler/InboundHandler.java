package com.qiyukf.basesdk.net.socket.handler;

/**
 * Gets what arrives on the channel, from the head toward the tail.
 */
public interface InboundHandler extends ChannelHandler {

    void channelActive();

    void channelInactive();

    void channelRead(Object message);

    void channelReadComplete();
}
