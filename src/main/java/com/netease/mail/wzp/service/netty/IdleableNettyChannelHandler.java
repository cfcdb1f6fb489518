/*
 * Abstract Netty duplex handler that keeps each active channel in a shared ChannelGroup, closes
 * the channel on any exception, and turns IdleStateEvent user events into calls to channelIdle,
 * which subclasses implement. Other user events go on to the next handler.
 */
package com.netease.mail.wzp.service.netty;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.group.ChannelGroup;
import io.netty.handler.timeout.IdleStateEvent;

/** Netty的Channel的Handler.
 * 加入channelGroup.
 * 实现了channelIdle事件处理.
 *
 */
public abstract class IdleableNettyChannelHandler extends ChannelDuplexHandler {
	
    /**
     * May be null, in which case channels are neither added on activation nor removed on
     * deactivation.
     */
    private final ChannelGroup channelGroup;
    
    public IdleableNettyChannelHandler(ChannelGroup channelGroup) {
    	this.channelGroup = channelGroup;
    }
    
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
    	Channel c = ctx.channel();
    	if(channelGroup != null) {
    	    channelGroup.add(c);
    	}
    }
    
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    	Channel c = ctx.channel();
    	if(channelGroup != null) {
    	    channelGroup.remove(c);
    	}
    }
    
    /**
     * The cause is not passed further down the pipeline; the channel is closed instead, and a null
     * context or channel ends the method without closing anything.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
    		throws Exception {
    	
    	if(ctx == null) {
    	    return;
    	}
    	
    	Channel channel = ctx.channel();
    	
    	if(channel == null) {
    	    return;
    	}

        try {
        	channel.isActive();
        } finally {
        	channel.close();
        }

    }
    
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
    		throws Exception {
    	if(evt instanceof IdleStateEvent) {
    		channelIdle(ctx, (IdleStateEvent)evt);
    	} else {
    		super.userEventTriggered(ctx, evt);
    	}
    }
    
    /** channel一段时间没有请求. 发生情况:<br/>
     * (1) Reader Idle;<br/>
     * (2) Writer Idle;<br/>
     * (3) Idle Timeout.
     */
    public abstract void channelIdle(ChannelHandlerContext ctx, 
    		IdleStateEvent event) throws Exception;

}
