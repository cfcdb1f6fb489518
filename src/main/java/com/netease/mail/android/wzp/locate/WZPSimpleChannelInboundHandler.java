/*
 * Inbound handler base that hands messages matching the constructor's type to channelRead0 and
 * passes other messages on unchanged. With autoRelease on, the default, a handled message is
 * released after channelRead0 returns or throws, so a subclass that keeps it must retain it.
 * Messages passed on are not released here.
 */
package com.netease.mail.android.wzp.locate;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.internal.TypeParameterMatcher;

public abstract class WZPSimpleChannelInboundHandler<I> extends
		ChannelInboundHandlerAdapter {

	private final TypeParameterMatcher matcher;
	private final boolean autoRelease;

	/**
	 * @see {@link #WZPSimpleChannelInboundHandler(Class, boolean)} with {@code true} as boolean
	 *      parameter.
	 */
	public WZPSimpleChannelInboundHandler(
			Class<? extends I> inboundMessageType) {
		this(inboundMessageType, true);
	}

	public boolean acceptInboundMessage(Object msg) throws Exception {
		return matcher.match(msg);
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg)
			throws Exception {
		boolean release = true;
		try {
			if (acceptInboundMessage(msg)) {
				@SuppressWarnings("unchecked")
				I imsg = (I) msg;
				channelRead0(ctx, imsg);
			} else {
				release = false;
				ctx.fireChannelRead(msg);
			}
		} finally {
			if (autoRelease && release) {
				ReferenceCountUtil.release(msg);
			}
		}
	}

	public abstract void channelRead0(ChannelHandlerContext ctx, I msg)
			throws Exception;

	public WZPSimpleChannelInboundHandler(
			Class<? extends I> inboundMessageType, boolean autoRelease) {
		// TypeParameterMatcher checks messages with an instance test against this class.
		matcher = TypeParameterMatcher.get(inboundMessageType);
		this.autoRelease = autoRelease;
	}
}
