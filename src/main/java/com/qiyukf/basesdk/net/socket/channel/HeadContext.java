/*
 * Sits first in every pipeline and handles outbound operations last: connect, write and close that
 * reach it act on the channel's socket, and exceptions go on to the node after it.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;
import com.qiyukf.basesdk.net.socket.nio.JavaSocket;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

final class HeadContext extends ChannelHandlerContext implements OutboundHandler {

    private static final String HEAD_NAME = "HeadContext";

    public HeadContext(ChannelPipeline pipeline) {
        // Flagged outbound only, so inbound searches never stop here.
        super(pipeline, HEAD_NAME, false, true);
    }

    @Override
    public void exceptionCaught(Throwable t) {
        // Only the directly following node's handler receives the exception, and that node may be
        // the tail.
        if (next() != null && next().handler() != null) {
            next().handler().exceptionCaught(t);
        }
    }

    @Override
    public void attachContext(ChannelHandlerContext context) {
    }

    @Override
    public void close(final ChannelFuture future) {
        pipeline.channel().doClose(future);
    }

    @Override
    public boolean connect(SocketAddress remoteAddress) throws Exception {
        return socket().connect(remoteAddress);
    }

    @Override
    public ChannelHandler handler() {
        return this;
    }

    @Override
    public void writeAndFlush(Object msg, ChannelFuture future) {
        // Only ByteBuffer messages reach the socket; any other type fails the future, so earlier
        // outbound handlers have to turn messages into buffers.
        if (msg instanceof ByteBuffer) {
            socket().writeAndFlush((ByteBuffer) msg, future);
        } else {
            future.setFailure(new UnsupportedOperationException("Only ByteBuffer is supported"));
        }
    }

    private JavaSocket socket() {
        return pipeline.channel().socket();
    }

}
