package com.qiyukf.basesdk.net.socket.channel;

/**
 * Adds the handlers (codecs and the client's own handler) to each new channel's pipeline.
 */
public interface ChannelInitializer {
    void addControllers(ChannelPipeline pipeline);
}
