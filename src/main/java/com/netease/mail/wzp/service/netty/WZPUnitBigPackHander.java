/*
 * Reassembles chunked WZP units from the server into one unit per serial id and, when big-pack
 * support is on, hands outgoing units to BigPackWriter. Partial units wait in c2u keyed by serial
 * id: the first chunk opens a buffer, later chunks are appended, and the last chunk releases the
 * first unit with the joined body. Inbound messages that are not WZPUnits, are not chunked or have
 * service id 128 pass through unchanged.
 */
package com.netease.mail.wzp.service.netty;

import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.handler.BigPackWriter;
import com.netease.mail.android.wzp.util.WZPUtil;
import com.netease.mail.backend.utils.ResizableByteBuffer;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主要做两件事：
 * 
 * 1、将wzpunit合并成大包发送给服务端
 * 
 * 2、合并服务端传过来的大包 <br/>
 */
public class WZPUnitBigPackHander extends ChannelDuplexHandler {

	// 分块信息, key为sid
	Map<Integer, WZPUnit> c2u = new ConcurrentHashMap<Integer, WZPUnit>();

	/**
	 * 服务端过来的参数的处理
	 */
	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg)
			throws Exception {
		if (msg != null && msg instanceof WZPUnit) {
			WZPUnit p = (WZPUnit) msg;

			if (!WZPTag.CHUNKED.isTagged(p.getTag())) {
				ctx.fireChannelRead(msg); // 传递给下层
				return;
			}
			if (isSkipReadPack(p)) {
				ctx.fireChannelRead(msg); // 传递给下层
				return;
			}
			// 服务器发来的大包，分段收集
			WZPUnit first = c2u.get(p.getSerialId());
			Object body = p.getBody();
			if (body instanceof byte[]) {
				body = ByteBuffer.wrap((byte[]) body);
			}
			if (body instanceof ByteBuffer) {
				if (WZPUtil.isFirstMSG(p)) {
					// A second first chunk for a serial id still being collected, or a later chunk
					// with no first one, raises an IOException.
					if (first != null) {
						throw new IOException(
								"multi-first-packet on the same channel, which is not allowed!");
					} else {
						// 初始化, 分配1MB的缓冲区
						ResizableByteBuffer rb = ResizableByteBuffer.allocate(
								1024 * 1024, false);
						rb.put((ByteBuffer) body);
						p.setBody(rb);

						c2u.put(p.getSerialId(), p);
					}
				} else {
					if (first == null) {
						throw new IOException("missing first msg");
					} else {
						ResizableByteBuffer rb = (ResizableByteBuffer) first
								.getBody();
						rb.put((ByteBuffer) body);

						// Example: chunks of 100, 200 and 50 bytes for serial 7 give a 350-byte
						// body after flip(), forwarded on the first chunk's unit with CHUNKED
						// cleared; the headers of later chunks are discarded.
						if (WZPUtil.isLastMSG(p)) {
							first.unmarkTag(WZPTag.CHUNKED);
							rb.flip();
							first.setBody(rb.buf());
							ctx.fireChannelRead(first); // 传递给下层

							// Removing the entry lets the same serial id start a new chunked unit
							// later.
							c2u.remove(first.getSerialId());
						}
					}
				}
			} else {
				throw new IOException("the class type is not support:"
						+ body.getClass());
			}

		} else {
			ctx.fireChannelRead(msg); // 传递给下层
		}
	}

	/**
	 * 将wzpunit合并成大包发送给服务端
	 */
	@Override
	public void write(ChannelHandlerContext ctx, Object msg,
			ChannelPromise promise) throws Exception {
		if (msg instanceof WZPUnit && WZP.INSTANCE().isSupportBigPack()) {
			// 开启了大包功能，交给BigPackWriter处理
			WZPUnit p = (WZPUnit) msg;
			// Service id 128 and units already tagged CHUNKED are written directly, and every
			// direct write is also flushed.
			if (!isSkipWritePack(p)) {
				BigPackWriter.writePu(ctx, p, promise);
				return;
			}
		}
		// 不需要大包处理，直接写出
		ctx.writeAndFlush(msg, promise);
	}

	/**
	 * 过滤不需要进行大包读取处理的ServiceID.
	 */
	private boolean isSkipReadPack(WZPUnit p) {
		if (p.getServiceId() == 128) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 过滤不需要进行大包写入处理的ServiceID.
	 */
	private boolean isSkipWritePack(WZPUnit p) {
		if (p.getServiceId() == 128) {
			return true;
		}
		if (WZPTag.CHUNKED.isTagged(p.getTag())) {
			return true;
		}
		return false;
	}

}
