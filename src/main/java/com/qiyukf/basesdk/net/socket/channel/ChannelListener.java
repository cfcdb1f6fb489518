package com.qiyukf.basesdk.net.socket.channel;

/**
 * Told when a ChannelFuture is done (success, failure or cancel).
 */
public interface ChannelListener {
    void onComplete(ChannelFuture future);
}
