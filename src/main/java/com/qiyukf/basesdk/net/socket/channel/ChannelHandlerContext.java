/*
 * One node in the pipeline's doubly linked list of handlers, flagged as inbound, outbound or both.
 * Inbound events move toward the tail by following next links to the nearest inbound node.
 * Outbound operations move toward the head by following prev links to the nearest outbound node.
 * Subclasses supply each node's handler.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;

public abstract class ChannelHandlerContext {

    /**
     * ChannelPipeline sets these links directly when it inserts nodes; volatile makes the latest
     * links visible to any thread walking them.
     */
    volatile ChannelHandlerContext next;
    private boolean inbound;
    volatile ChannelHandlerContext prev;
    protected ChannelPipeline pipeline;
    private boolean outbound;

    /**
     * The name is accepted but not stored.
     */
    public ChannelHandlerContext(ChannelPipeline pipeline, String name, boolean inbound, boolean outbound) {
        this.pipeline = pipeline;
        this.inbound = inbound;
        this.outbound = outbound;
    }

    public ChannelHandlerContext nextInboundContext() {
        ChannelHandlerContext ctx = next();
        while (ctx != null) {
            if (ctx.inbound()) {
                return ctx;
            }
            ctx = ctx.next();
        }
        return null;
    }

    public InboundHandler nextInboundHandler() {
        ChannelHandlerContext ctx = nextInboundContext();
        // The cast assumes that any node flagged inbound holds an InboundHandler.
        return ctx == null ? null : (InboundHandler) ctx.handler();
    }

    public ChannelHandlerContext nextOutboundContext() {
        // The search runs backward, so from the tail it reaches the most recently linked outbound
        // handler first and ends at HeadContext.
        ChannelHandlerContext ctx = prev();
        while (ctx != null) {
            if (ctx.outbound()) {
                return ctx;
            }
            ctx = ctx.prev();
        }
        return null;
    }

    public OutboundHandler nextOutboundHandler() {
        ChannelHandlerContext ctx = nextOutboundContext();
        return ctx == null ? null : (OutboundHandler) ctx.handler();
    }

    public Channel channel() {
        return pipeline.channel();
    }

    public abstract ChannelHandler handler();

    public boolean inbound() {
        return inbound;
    }

    public ChannelHandlerContext next() {
        return next;
    }

    public boolean outbound() {
        return outbound;
    }

    public ChannelHandlerContext prev() {
        return prev;
    }
}
