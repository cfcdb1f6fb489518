/*
 * Sends a WZP unit down the pipeline, splitting a large body into several chunked units. writePu
 * writes the unit unchanged when it is null, a WZPUnitAware, has no body, or its body fits within
 * HARD_LIMIT_PER_BODY. Otherwise doWriteOut cuts the body into pieces, each carried by a copy of
 * the unit tagged CHUNKED with a status header. Only the final piece's write gets the caller's
 * promise.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mail.wzp.entity.WZPUnitAware;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.io.IOException;
import java.nio.ByteBuffer;

public class BigPackWriter {

	// 安全起见，简单分割，包体超过1M时分块发送
	private static int HARD_LIMIT_PER_BODY = 2 * 512 * 1024;

	/**
	 * Consumes realBody from its position to its limit, at most 737280 bytes per unit. Header
	 * value 1 marks the first piece, 2 the last and 0 any in between. Callers only reach this with
	 * bodies over 1048576 bytes, so the first piece is never also the last. Example: 2,000,000
	 * bytes go out as 737280 (1), 737280 (0) and 525440 (2).
	 */
	public static void doWriteOut(ChannelHandlerContext ctx1, WZPUnit pu,
			ChannelPromise ctx, ByteBuffer realBody) throws Exception {

		int chunkSize = 0;
		boolean isFirst = true;
		boolean isDone = false;
		while (!isDone) {
			AbstractWZPUnit newPu = pu.createSimpleCopy();
			WZPExtraHeader eh = new WZPExtraHeader(WZPCommEHCode.CHUNKED_STATUS_FLAG);
			int end = realBody.remaining();
			chunkSize = Math.min(end, 737280); // 每块最多720K
			isDone = (end <= chunkSize);
			if (isFirst) {
				isFirst = false;
				eh.addValue((byte) 1);
			} else if (isDone) {
				eh.addValue((byte) 2);
			} else {
				eh.addValue((byte) 0);
			}
			newPu.addExtraHeader(eh);
			newPu.markTag(WZPTag.CHUNKED);
			byte[] toWrite = new byte[chunkSize];
			// get advances realBody's position by chunkSize, which shrinks remaining() for the
			// next iteration and ends the loop.
			realBody.get(toWrite);
			newPu.setBody(ByteBuffer.wrap(toWrite, 0, chunkSize));
			(isDone ? ctx1.writeAndFlush(newPu, ctx) : ctx1.writeAndFlush(newPu)).addListener(
					ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
		}
	}

	public static void writePu(ChannelHandlerContext ctx1, WZPUnit pu,
			ChannelPromise ctx) throws Exception {
		if (pu == null || pu instanceof WZPUnitAware) {
			ctx1.writeAndFlush(pu, ctx).addListener(
					ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
			return;
		}
		if (pu.getBody() == null) {
			ctx1.writeAndFlush(pu, ctx).addListener(
					ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
			return;
		}
		int chunkSize = HARD_LIMIT_PER_BODY;
		ByteBuffer realBody;
		// A ByteBuffer body is used directly rather than copied, so chunking moves that buffer's
		// own position.
		if (pu.getBody() instanceof byte[])
			realBody = ByteBuffer.wrap((byte[]) pu.getBody());
		else if (pu.getBody() instanceof ByteBuffer)
			realBody = (ByteBuffer) pu.getBody();
		else
			throw new IOException("unknown codec for body class: "
					+ pu.getBody().getClass());
		if (realBody.remaining() <= chunkSize) {
			ctx1.writeAndFlush(pu, ctx).addListener(
					ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
			return;
		}
		doWriteOut(ctx1, pu, ctx, realBody);
	}

	public static void load() {
		// nothing
	}

}
