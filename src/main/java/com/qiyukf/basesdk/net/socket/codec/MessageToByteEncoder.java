/*
 * Outbound pipeline link that encodes messages of the given type into a ByteBuffer and passes
 * anything else on unchanged; connect, close and errors are forwarded to the next link.
 * attachContext must run before any other call, since all of them go through the context.
 */
package com.qiyukf.basesdk.net.socket.codec;

import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;
import com.qiyukf.basesdk.net.socket.channel.ChannelHandlerContext;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

/**
 * An outbound handler that turns each written message of type I into bytes for the next one.
 */
public abstract class MessageToByteEncoder<I> implements OutboundHandler {

    /**
     * Checked with isInstance, so subclasses of the type are encoded too.
     */
    private final Class<? extends I> type;
    protected ChannelHandlerContext context;

    public MessageToByteEncoder(Class<? extends I> type) {
        this.type = type;
    }

    public abstract ByteBuffer encode(I msg) throws Exception;

    @Override
    public void attachContext(ChannelHandlerContext context) {
        this.context = context;
    }

    @Override
    public void exceptionCaught(Throwable cause) {
        ChannelHandlerContext next = context.next();
        if (next != null && next.handler() != null) {
            next.handler().exceptionCaught(cause);
        }
    }

    @Override
    public boolean connect(SocketAddress remoteAddress) throws Exception {
        return context.nextOutboundHandler().connect(remoteAddress);
    }

    @Override
    public void close(ChannelFuture future) {
        context.nextOutboundHandler().close(future);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeAndFlush(Object msg, ChannelFuture future) {
        Object out = msg;
        if (type.isInstance(msg)) {
            try {
                // On failure the write stops here: nothing goes further down and the future fails,
                // with an EncoderException kept as is and anything else wrapped in one.
                out = encode((I) msg);
            } catch (Throwable e) {
                future.setFailure(e instanceof EncoderException ? e : new EncoderException(e));
                return;
            }
        }
        context.nextOutboundHandler().writeAndFlush(out, future);
    }
}
