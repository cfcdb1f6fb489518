/*
 * Wraps any ChannelHandler in a pipeline context, setting the context's inbound and outbound flags
 * from which handler interfaces the object implements.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;

/**
 * 默认的handler上下文实现
 */

public class DefaultChannelHandlerContext extends ChannelHandlerContext {

    public ChannelHandler handler;

    public DefaultChannelHandlerContext(ChannelPipeline pipeline, String name, ChannelHandler handler) {
        // A handler implementing both interfaces is flagged as both, and one implementing neither
        // gets both flags false.
        super(pipeline, name, handler instanceof InboundHandler, handler instanceof OutboundHandler);
        this.handler = handler;
    }

    @Override
    public ChannelHandler handler() {
        return handler;
    }
}
