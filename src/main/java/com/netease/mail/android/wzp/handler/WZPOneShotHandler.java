/*
 * Turns outbound WzpObject messages into WZP units and hands inbound units to listeners. A String
 * payload becomes bytes, and a byte array is sent as one unit. A TransferMessage goes as one unit
 * when it is empty, available as bytes, or under MAX_BYTES_ONE_SHOT. Any other stream goes through
 * sendOnce, which reads maxRead bytes per unit, marks units first, middle or last, and starts the
 * next read only after the previous write succeeds. Read errors, idle events and channel closure
 * all end in the channel's raiseException.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.android.wzp.MultiPartArgs;
import com.netease.mail.android.wzp.TransferMessage;
import com.netease.mail.android.wzp.WZPMessageReadListener;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.util.PeekableInputStream;
import com.netease.mail.android.wzp.util.WZPUtil;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

public class WZPOneShotHandler extends WZPTranslator<Object> {

	private int maxRead = 64 * 1024;

	public static final int MAX_BYTES_ONE_SHOT = 1 * 1024 * 1024;

	public WZPOneShotHandler() {
	}

	/**
	 * Records only units not flagged as first, each with the byte offset where its body starts in
	 * the stream. It runs after sendOnce has set the position flag, so the first chunk is skipped.
	 */
	private void mayBeConfigMultiMessage(WzpObject object, WZPUnit pu, int offset) {
		Object obj = object.getObject();
		if (obj instanceof MultiPartArgs && !WZPUtil.isFirstMSG(pu)) {
			MultiPartArgs args = (MultiPartArgs) obj;
			args.addMultiPartArgs(pu, offset);
		}
	}

	/**
	 * Returns fewer than len bytes only when the stream ends. A zero-byte read is rejected, since
	 * the loop would otherwise repeat without progress.
	 */
	private int readData(InputStream in, byte[] buf, int len) throws IOException {
		int offset = 0;
		while (offset < len) {
			int readBytes = in.read(buf, offset, len - offset);
			if (readBytes == -1) {
				break;
			}
			if (readBytes == 0) {
				throw new IOException("don't feed me a non block stream");
			}
			offset += readBytes;
		}
		return offset;
	}

	/**
	 * Marks END when the read comes up short or peek shows no byte follows, so a stream whose
	 * length is a multiple of maxRead ends on a full chunk rather than an extra empty one.
	 * Example: 131072 bytes give two 65536-byte chunks, with the second marked END, while
	 * context.offset goes 0, 65536, 131072.
	 */
	private byte[] readEnough(ChunkedContext context) throws IOException {
		byte[] buf = new byte[maxRead];
		int num = readData(context.in, buf, maxRead);
		int peekVal = context.in.peek();
		if (num < maxRead || -1 == peekVal) {
			context.status = ChunkStatus.END;
		}
		context.offset += num;
		if (num < maxRead) {
			byte[] nbuf = new byte[num];
			System.arraycopy(buf, 0, nbuf, 0, num);
			return nbuf;
		}
		return buf;
	}

	private void writeByteArray(ChannelHandlerContext ctx, WzpObject object,
			byte[] data, ChannelPromise promise) throws Exception {
		AbstractWZPUnit pu = object.createUnitTemplate();
		if (data.length > 0) {
			pu.setBody(data);
		}
		ctx.writeAndFlush(pu, promise);
	}

	private void writeTransferMessage(ChannelHandlerContext ctx,
			WzpObject object, TransferMessage message, ChannelPromise promise) throws Exception {
		int len = message.getContentLength();
		if (len == 0) {
			ctx.writeAndFlush(object.createUnitTemplate(), promise);
			return;
		}
		byte[] toWriteData = message.getContenteAsBytes();
		if (toWriteData != null) {
			writeByteArray(ctx, object, toWriteData, promise);
			return;
		}
		InputStream in = message.getContentAsStream();
		// A stream shorter than 1 MiB is read into one unit and closed here. A negative length or
		// one of at least 1 MiB goes to chunked sending.
		if (len > 0 && len < MAX_BYTES_ONE_SHOT) {
			byte[] buf = new byte[len];
			try {
				readData(in, buf, len);
			} finally {
				in.close();
			}
			writeByteArray(ctx, object, buf, promise);
			return;
		}
		ChunkedContext context = new ChunkedContext();
		context.wzpObject = object;
		context.in = new PeekableInputStream(in);
		context.status = ChunkStatus.START;
		sendOnce(ctx, context, promise);
	}

	/**
	 * Units whose serial id has no listener are dropped, and nothing is passed to later handlers.
	 */
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		WZPIoChannel channel = (WZPIoChannel) ctx.channel();
		if (msg instanceof WZPUnit) {
			int serialId = ((WZPUnit) msg).getSerialId();
			WZPMessageReadListener listener = channel.getListener(serialId);
			if (listener != null) {
				listener.runWorker(channel.getWZPChannel(serialId), msg);
			}
		}
	}

	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		WZPIoChannel channel = (WZPIoChannel) ctx.channel();
		channel.raiseException(cause);
	}

	public static enum ChunkStatus {
		START, MIDDLE, END
	}

	public class ChunkedContext {
		WzpObject wzpObject;
		PeekableInputStream in;
		ChunkStatus status;
		int offset = 0;

		private ChunkedContext() {
		}
	}

	/**
	 * context carries the stream, status and offset across calls. Status moves from START to
	 * MIDDLE after the first chunk. If readEnough already set END on the first read, the START
	 * branch is skipped and that single chunk is marked last only. Only the END unit's write gets
	 * the caller's promise, and the stream is closed as soon as that write is queued.
	 */
	public void sendOnce(final ChannelHandlerContext ctx,
			final ChunkedContext context, final ChannelPromise promise) {
		WZPUnit pu = context.wzpObject.createUnitTemplate();
		try {
			int currentOffset = context.offset;
			byte[] out = readEnough(context);
			if (ChunkStatus.START.equals(context.status)) {
				WZPUtil.setAsFirstUnit(pu);
				context.status = ChunkStatus.MIDDLE;
			} else if (ChunkStatus.END.equals(context.status)) {
				WZPUtil.setAsLastUnit(pu);
			} else if (ChunkStatus.MIDDLE.equals(context.status)) {
				WZPUtil.setAsMiddleUnit(pu);
			}
			mayBeConfigMultiMessage(context.wzpObject, pu, currentOffset);
			pu.setBody(out);
			ChannelFuture future = ChunkStatus.END.equals(context.status)
					? ctx.writeAndFlush(pu, promise) : ctx.writeAndFlush(pu);
			if (ChunkStatus.END.equals(context.status)) {
				context.in.close();
				return;
			}
			future.addListener(new GenericFutureListener<ChannelFuture>() {

				public void operationComplete(ChannelFuture future) throws Exception {
					if (future.isSuccess()) {
						// The next read runs as a separate task on the channel's executor, not
						// inside this completion callback.
						ctx.executor().execute(new Runnable() {
							public void run() {
								sendOnce(ctx, context, promise);
							}
						});
					} else {
						promise.tryFailure(future.cause());
						context.in.close();
					}
				}
			});
		} catch (Exception e) {
			// On any failure the stream is closed quietly, the caller's promise is failed, and the
			// error is raised on the channel.
			try {
				context.in.close();
			} catch (Exception ex) {
				// ignores
			}
			promise.tryFailure(e);
			WZPIoChannel ch = (WZPIoChannel) ctx.channel();
			ch.raiseException(e);
		}
	}

	public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
			throws Exception {
		if (evt instanceof IdleStateEvent) {
			this.exceptionCaught(ctx, new SocketException("idle too long"));
		} else
			super.userEventTriggered(ctx, evt);
	}

	public void write(ChannelHandlerContext ctx, Object msg,
			ChannelPromise promise) throws Exception {
		if (msg instanceof WzpObject) {
			WzpObject object = (WzpObject) msg;
			Object toWrite = object.getObject();
			if (toWrite instanceof String) {
				toWrite = WZPUtil.toByteArray(toWrite);
			}
			if (toWrite instanceof byte[]) {
				writeByteArray(ctx, object, (byte[]) toWrite, promise);
				return;
			}
			if (toWrite instanceof TransferMessage) {
				writeTransferMessage(ctx, object, (TransferMessage) toWrite, promise);
				return;
			}
			throw new IOException("not support type");
		} else {
			ctx.writeAndFlush(msg, promise);
		}
	}

	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		this.exceptionCaught(ctx, new SocketException("socket closed"));
	}

}
