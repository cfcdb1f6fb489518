/*
 * Gathers ByteBuf messages that follow a WzpObject and sends them as units built from that
 * object's template. A WzpObject sets the template, and each ByteBuf is appended to a composite
 * buffer. A unit is written once more than 2 MiB is buffered or a MessageEncodeDoneObject arrives,
 * and the done marker also clears the template. WZPUnit messages pass straight through.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.CompositeByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

public class NightKeeper extends ChannelOutboundHandlerAdapter {

	private CompositeByteBuf bufs;

	private WzpObject wzpObject;

	public NightKeeper() {
		super();
	}

	private boolean shallWriteOut(Object msg) {
		if (isLastObj(msg))
			return true;
		final int onceBuf = 2 * 1024 * 1024;
		if (bufs.readableBytes() > onceBuf)
			return true;
		return false;
	}

	private void writeOut0(ChannelHandlerContext ctx) {
		AbstractWZPUnit pu = wzpObject.createUnitTemplate();
		// With nothing buffered, for example a done marker right after a flush, the unit is sent
		// without a body.
		if (bufs.isReadable()) {
			byte[] data = new byte[bufs.readableBytes()];
			bufs.readBytes(data);
			pu.setBody(data);
		}
		ctx.writeAndFlush(pu);
	}

	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
			throws Exception {
		ctx.fireExceptionCaught(cause);
		cause.printStackTrace();
	}

	public void write(ChannelHandlerContext ctx, Object msg,
			ChannelPromise promise) throws Exception {
		if (msg instanceof WZPUnit) {
			ctx.writeAndFlush(msg, promise);
			return;
		}
		if (bufs == null) {
			bufs = Unpooled.compositeBuffer(1024);
		}
		if (msg instanceof WzpObject) {
			wzpObject = (WzpObject) msg;
			return;
		}
		if (wzpObject == null)
			throw new Exception("malform WzpObject");
		if (msg instanceof ByteBuf) {
			ByteBuf copy = (ByteBuf) msg;
			bufs.addComponent(copy);
			// addComponent(ByteBuf) does not move the writer index, so it is advanced by the added
			// bytes to make them readable.
			bufs.writerIndex(bufs.writerIndex() + copy.readableBytes());
		}
		if (shallWriteOut(msg)) {
			writeOut0(ctx);
			bufs.release();
			bufs = null;
		}
		// Each promise is completed here, whether or not this message caused a unit to be written.
		promise.trySuccess();
		if (isLastObj(msg))
			wzpObject = null;
	}

	private boolean isLastObj(Object msg) {
		return msg instanceof MessageEncodeDoneObject;
	}

}
