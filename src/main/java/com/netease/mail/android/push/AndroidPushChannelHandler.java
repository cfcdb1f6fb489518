/*
 * Base Netty handler for the push channel. It closes the channel on errors or inactivity and
 * reconnects through Push when push is enabled. It answers a NoopEvent with a heartbeat, and on an
 * invalid token asks the subclass to rebind everything.
 */
package com.netease.mail.android.push;

import android.util.Log;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.push.AbstractPushChannelHandler;
import com.netease.mobimail.log.Logger2;

import io.netty.channel.ChannelHandlerContext;

public abstract class AndroidPushChannelHandler extends AbstractPushChannelHandler {

	@Override
	public final void channelInactive(ChannelHandlerContext ctx) throws Exception {
		ctx.close();

		if (WirelessZProtocol.INSTANCE().getPush().isEnabled()) {
			WirelessZProtocol.INSTANCE().getPush().connect();
		}
		Logger2.warn("WZPSDK", "channel is inactive");
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		Logger2.logException("WZPSDK", cause);
		
		ctx.close();
	}

	@Override
    public final void invalidToken(String token) {

		Log.i("push", token + " is invalid");
		rebindAll();
	}

	@Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		// NoopEvent is fired by TimeoutTimer's heartbeat runner; all other events pass up the
		// chain.
		if (evt instanceof NoopEvent) {
		    heartbeat(ctx);
		} else {
			super.userEventTriggered(ctx, evt);
		}
    }
	
	public abstract void rebindAll();
}
