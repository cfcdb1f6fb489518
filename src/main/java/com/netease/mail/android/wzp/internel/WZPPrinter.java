/*
 * Netty duplex handler that forwards every inbound message and outbound write to the neighbouring
 * handler unchanged, whatever its type.
 */
package com.netease.mail.android.wzp.internel;

import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

public class WZPPrinter extends ChannelDuplexHandler {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {

        if(msg instanceof WZPUnit) {
            WZPUnit unit = (WZPUnit) msg;
        }
        // Forwarding keeps later inbound handlers receiving the message; without it the read would
        // stop here.
        ctx.fireChannelRead(msg);
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        if( msg instanceof WZPUnit ) {
            WZPUnit unit = (WZPUnit) msg;
        }
        // Passing the caller's promise on lets it learn the write's outcome.
        ctx.write(msg, promise);
    }
}
