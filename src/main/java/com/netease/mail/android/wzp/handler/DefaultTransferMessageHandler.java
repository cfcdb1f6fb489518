/*
 * Writes TransferMessage content downstream as byte arrays, handling one content stream at a time.
 * An empty message becomes a MessageEncodeDoneObject. Content under 1 MiB that is available as
 * bytes goes out in a single write. Anything else is streamed by sendOnce in reads of up to
 * maxRead bytes, and each read after the first starts only when the previous write succeeds. Other
 * messages pass through unchanged.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.android.wzp.TransferMessage;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class DefaultTransferMessageHandler extends ChannelDuplexHandler {

	private int maxRead = 64 * 1024;
	private boolean streamDone;
	private InputStream contentStream;

	/**
	 * Clears streamDone as well as the stream, so the handler can accept the next TransferMessage.
	 */
	private void doStreamDone() throws IOException {
		contentStream.close();
		contentStream = null;
		streamDone = false;
	}

	/**
	 * Fills the whole buffer unless the stream ends first, so only the final piece can be shorter.
	 * A stream of exactly 131072 bytes yields two full pieces and then an empty array, once read
	 * returns -1.
	 */
	private byte[] readEnough() throws IOException {
		byte[] buf = new byte[maxRead];
		int offset = 0;
		while (offset < maxRead) {
			int readBytes = contentStream.read(buf, offset, maxRead - offset);
			if (readBytes == -1) {
				streamDone = true;
				break;
			}
			if (readBytes == 0) {
				throw new IOException("don't feed me a non block stream");
			}
			offset += readBytes;
		}
		return offset < maxRead ? Arrays.copyOf(buf, offset) : buf;
	}

	public void sendOnce(final ChannelHandlerContext ctx,
			final ChannelPromise promise) throws IOException {
		try {
			byte[] piece = readEnough();
			// Only the final piece carries the caller's promise. Earlier pieces use fresh promises
			// whose listeners chain the next read.
			ChannelFuture future = ctx.writeAndFlush(piece,
					streamDone ? promise : ctx.newPromise());
			if (streamDone) {
				doStreamDone();
				return;
			}
			future.addListener(new GenericFutureListener<ChannelFuture>() {

				public void operationComplete(ChannelFuture future)
						throws Exception {
					if (future.isSuccess()) {
						sendOnce(ctx, promise);
					} else {
						promise.tryFailure(future.cause());
						doStreamDone();
					}
				}
			});
		} catch (Exception e) {
			doStreamDone();
			throw new IOException(e);
		}
	}

	public void write(ChannelHandlerContext ctx, Object msg,
			ChannelPromise promise) throws Exception {
		if (!(msg instanceof TransferMessage)) {
			ctx.writeAndFlush(msg, promise);
			return;
		}
		if (contentStream != null) {
			throw new RuntimeException(
					"Bug! illegal status, already have a content stream to send ");
		}
		TransferMessage message = (TransferMessage) msg;
		if (message.getContentLength() == 0) {
			ctx.writeAndFlush(new MessageEncodeDoneObject(), promise);
			return;
		}
		if (message.getContentLength() > 0
				&& message.getContentLength() < 1024 * 1024) {
			byte[] toWriteData = message.getContenteAsBytes();
			if (toWriteData != null) {
				ctx.writeAndFlush(toWriteData, promise);
				return;
			}
		}
		contentStream = message.getContentAsStream();
		sendOnce(ctx, promise);
	}

}
