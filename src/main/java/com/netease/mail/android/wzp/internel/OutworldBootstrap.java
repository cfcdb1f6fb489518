/*
 * Holds one shared Netty client bootstrap, built when the class loads, that opens WZPIoChannel
 * sockets on an NIO event loop. Thread count and priority for that loop come from the runtime's
 * performance preference. Each new channel gets profiler head and tail handlers when
 * HandlerManager supplies a manager for it. Callers reach the bootstrap through INSTANCE() and
 * then bootstrap().
 */
package com.netease.mail.android.wzp.internel;

import com.netease.mail.android.wzp.PerformancePreference;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.profiler.handler.HandlerManager;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.util.concurrent.DefaultThreadFactory;

public class OutworldBootstrap {
	
	final Bootstrap nettyBootstrap;
	EventLoopGroup eventLoop;
	private static OutworldBootstrap INSTANCE = new OutworldBootstrap();
	
	private OutworldBootstrap() {
		nettyBootstrap = new Bootstrap();
		init();
	}
	
	/**
	 * Runs from the constructor during class loading, so WZPRuntime must already return its
	 * performance preference the first time this class is touched.
	 */
	public void init() {
		PerformancePreference preference = WZPRuntime.instance().getPerformancePreference();
		eventLoop = new NioEventLoopGroup(preference.getThreadsNumForIOWorker(),
				new DefaultThreadFactory(NioEventLoopGroup.class, preference.getNiceForIOThread()));
		nettyBootstrap.group(eventLoop).channel(WZPIoChannel.class)
		.handler(new ChannelInitializer<WZPIoChannel>(){
			@Override
			public void initChannel(WZPIoChannel ch) throws Exception {
				ChannelPipeline pipeline = ch.pipeline();
				HandlerManager hm = HandlerManager.newInstance(ch, "connect");
				// A null manager leaves the pipeline without profiler handlers; addFirst and
				// addLast put the two handlers at the ends of the pipeline as it stands when the
				// channel is set up.
				if (hm != null) {
					pipeline.addFirst(hm.headHandler());
					pipeline.addLast(hm.tailHandler());
				}
			}
		});
	}
	
	public static OutworldBootstrap INSTANCE() {
		return INSTANCE;
	}
	
	public Bootstrap bootstrap() {
		return nettyBootstrap;
	}
	
}
