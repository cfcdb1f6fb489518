/*
 * Ends the inbound side of a pipeline with a context that is also its own handler. Attach, active,
 * inactive and read-complete events are ignored here, and messages or exceptions reaching it are
 * only logged.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;

/**
 * 链尾上下文
 */

public final class TailContext extends ChannelHandlerContext implements InboundHandler {

    public static final String TAIL_NAME = "TailContext";

    public TailContext(ChannelPipeline pipeline) {
        // The flags mark the tail as inbound and not outbound.
        super(pipeline, TAIL_NAME, true, false);
    }

    @Override
    public ChannelHandler handler() {
        // Returns itself because the tail implements InboundHandler directly instead of wrapping a
        // separate handler.
        return this;
    }

    @Override
    public void attachContext(ChannelHandlerContext ctx) {

    }

    @Override
    public void channelActive() {
        // NOOP
    }

    @Override
    public void channelInactive() {
        // NOOP
    }

    @Override
    public void channelRead(Object message) {
        // The message is logged at debug level and then dropped, with no further forwarding.
        NimLog.d("DefaultChannelPipeline", "Discarded inbound message " + message + " " +
                " that reached at the tail of the pipeline." +
                " Please check your pipeline configuration.");
    }

    @Override
    public void channelReadComplete() {

    }

    @Override
    public void exceptionCaught(Throwable cause) {
        // The cause is logged as a warning and not rethrown.
        NimLog.w("DefaultChannelPipeline", "An exceptionCaught() event was fired, " +
                "and it reached at the tail of the pipeline. " +
                "It usually means the last handler in the pipeline did not handle the exception.", cause);
    }

}
