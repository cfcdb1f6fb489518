/*
 * Raises a TimeoutException on the channel when a reply for a serial id stalls for longer than
 * timeout milliseconds. Writing the last unit of a request stamps the listener's wait start and
 * schedules a TimeOutTask. Each inbound non-last unit restamps it, and an inbound last unit sets
 * it to -1, which stops the check.
 */
package com.netease.mail.android.wzp.handler;

import com.netease.mail.android.wzp.WZPMessageReadListener;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.util.WZPUtil;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WZPResponseTimeoutHandler extends WZPTranslator<Object> {

	private long timeout; // milisecond

	public class TimeOutTask implements Runnable {
		public TimeOutTask(ChannelHandlerContext ctx2, int sid) {
			this.sid = sid;
			this.ctx = ctx2;
		}

		private int sid;
		private final ChannelHandlerContext ctx;

		/**
		 * Measures elapsed time from the listener's stamp, not from when the task was scheduled,
		 * because inbound units may have moved the stamp. Example with timeout 60000: request sent
		 * at 0, partial reply at 40000. The task at 60000 sees a delay of 20000 and reschedules
		 * 40000 ms later. At 100000 the delay equals timeout, which is not greater, so it
		 * reschedules with 0 ms. A missing listener ends the checks.
		 */
		public void run() {
			long now = System.currentTimeMillis();
			WZPIoChannel channel = (WZPIoChannel) ctx.channel();

			WZPMessageReadListener listener = channel.getListener(sid);
			if (listener != null) {
				long waitTimeStamp = listener.getStartWaitResponseTime();
				if (-1 == waitTimeStamp) {
					// no need to guard timeout
					return;
				}
				long delay = now - waitTimeStamp;
				if (delay > timeout) {
					channel.raiseException(new TimeoutException(
							channel.toString() + " not response after 1 min"));
				} else {
					long restDelay = timeout - delay;
					ctx.executor().schedule(new TimeOutTask(ctx, sid),
							restDelay, TimeUnit.MILLISECONDS);
				}
			}
		}
	}

	public WZPResponseTimeoutHandler(long timeout) {
		super();
		this.timeout = timeout;
	}

	public void channelRead(ChannelHandlerContext ctx, Object msg)
			throws Exception {
		WZPIoChannel channel = (WZPIoChannel) ctx.channel();

		if (msg instanceof WZPUnit) {
			WZPUnit pu = (WZPUnit) msg;
			int sid = pu.getSerialId();
			WZPMessageReadListener listener = channel.getListener(sid);
			if (listener != null) {
				if (WZPUtil.isLastMSG(pu)) {
					listener.setStartWaitResponseTime(-1);
				} else {
					listener.setStartWaitResponseTime(System.currentTimeMillis());
				}
			}
		}
		// Every message is passed on, whether or not it updated a listener.
		ctx.fireChannelRead(msg);

	}

	public void write(final ChannelHandlerContext ctx, Object msg,
			final ChannelPromise promise) throws Exception {
		if (msg instanceof WZPUnit) {
			WZPUnit pu = (WZPUnit) msg;
			if (WZPUtil.isLastMSG(pu)) {
				final int sid = pu.getSerialId();
				WZPIoChannel channel = (WZPIoChannel) ctx.channel();

				WZPMessageReadListener listener = channel.getListener(sid);
				if (listener != null) {
					listener.setStartWaitResponseTime(System
							.currentTimeMillis());
					ctx.executor().schedule(new TimeOutTask(ctx, sid),
							timeout, TimeUnit.MILLISECONDS);
				}
			}
		}
		
		ctx.writeAndFlush(msg, promise).addListener(
				ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
	}

}
