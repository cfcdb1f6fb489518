/*
 * Times connects and writes on the channel. A connect gets its own trace, which ends when the
 * connect promise completes, with success or failure recorded. A write starts a trace, records
 * around forwarding the message, and then parks the trace with storeTraces so a later read can
 * resume it.
 */
package com.netease.mail.profiler.handler;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

public class TailHandler extends BaseHandler {

    /**
     * constructor
     *
     * @param share share instance
     */
    public TailHandler(ShareData share) {

        super(share);
    }

    @Override
    public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, final ChannelPromise promise) throws Exception {

        startTrace();

        record("Connect start");

        // Whenever the connect promise completes, the listener records the outcome and ends the
        // connect trace.
        promise.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    record("Connect successfully");
                } else {
                    record("Connect failed");
                }
                stopTrace();
            }
        });

        super.connect(ctx, remoteAddress, localAddress, promise);
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, final ChannelPromise promise) throws Exception {
        startTrace();
        record("write start");
        super.write(ctx, msg, promise);
        record("write finish");

        storeTraces(); // old trace pause and store

        final int serialId = getSerialId();
        final String traceId = getTraceId();

        // Only a failed write calls removeTraces, using the serial and trace ids read after
        // storeTraces.
        promise.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(final ChannelFuture future) throws Exception {
                if (!future.isSuccess()) {
                    TailHandler.this.removeTraces(serialId , traceId);
                }
            }
        });
    }
}
