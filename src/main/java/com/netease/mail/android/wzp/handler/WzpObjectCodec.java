/*
 * Unwraps an outbound WzpObject into two writes: first the wrapper without a flush, then its inner
 * object with the caller's promise and a flush. Downstream handlers therefore see the wrapper
 * before its payload. Other messages pass on unflushed.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.android.wzp.WzpObject;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

public class WzpObjectCodec<T> extends ChannelDuplexHandler {

	public void write(ChannelHandlerContext ctx, Object msg,
			ChannelPromise promise) throws Exception {
		if (!(msg instanceof WzpObject)) {
			ctx.write(msg, promise);
			return;
		}

		WzpObject wo = (WzpObject) msg;
		Object obj = wo.getObject();
		ctx.write(wo);
		ctx.writeAndFlush(obj, promise);
	}

	/**
	 * Prints the error and does not pass it to later handlers.
	 */
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
			throws Exception {
		cause.printStackTrace();
	}

}
