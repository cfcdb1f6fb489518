/*
 * Opens and caches network connections for one AddressUnit. It starts connects to at most `limit`
 * of the unit's addresses at once, on a four-thread Netty event loop shared by every tracer. It
 * takes the channel that the combined future yields and runs caller-supplied pipeline setup on it.
 * getChannel first returns a still-active cached channel for any of the unit's addresses, and only
 * otherwise connects anew. updateTracedChannel always reconnects and, on success, makes the new
 * channel the only cache entry. PipelineInitializer has two hooks: initConnect for each connect
 * attempt, and init once for the channel that is returned.
 */
package com.netease.mail.android.wzp.locate.trace;

import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.locate.AddressUnit;
import com.netease.mail.android.wzp.util.Util;
import com.netease.mobimail.log.Logger2;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class AddressConnectTracer {
	
	private static final String TAG = "AddressConnectTracer";
	
	static private EventLoopGroup sEventLoop = new NioEventLoopGroup(4);
	private volatile AddressUnit addressUnit;
	/**
	 * Keyed by each channel's remote address in insertion order; getChannel looks entries up with
	 * the addresses from the unit's list.
	 */
	private Map<InetSocketAddress, SocketChannel> channelCache = new LinkedHashMap<InetSocketAddress, SocketChannel>();
	
	public AddressConnectTracer(AddressUnit addressUnit) {
		this.addressUnit = addressUnit;
	}

	/**
	 * Three outcomes: a connected, initialized channel is returned; a finished but failed attempt
	 * throws an IOException; nothing finished within timeout milliseconds closes all attempts and
	 * throws TimeoutException.
	 */
	private  SocketChannel newChannel(AddressUnit addressUnit,long timeout,final PipelineInitializer initializer,boolean autoRead, int limit)throws Exception{
		Logger2.warn(TAG, "Connect start "+addressUnit.list);
		EventLoopGroup eventLoop = sEventLoop;
		List<ChannelFuture> futureList = new ArrayList<ChannelFuture>(addressUnit.list.size());

		//ensure the state of the futures created here change from uncertain to certain
		Promise<Channel> promise = PromiseFactory.<Channel>newPromise();
		
		int i = 0;
		//force connecting to at most limit addresses 
		for(InetSocketAddress addr : addressUnit.list){
			// Addresses are tried in list order; with three addresses and limit 2, i is 0 and 1
			// for the first two, and the third sees 2 >= 2 and stops the loop.
			if(i++ >= limit)
				break;
			
			futureList.add((new Bootstrap()).group(eventLoop)
				.channel(WZPIoChannel.class)
				.handler(new ChannelInitializer<Channel>() {
	
					@Override
					public void initChannel(Channel ch) throws Exception {
						// Runs while each attempted channel is registered, before its connect
						// completes, so it can add handlers the connect phase needs.
						if(initializer!=null)
							initializer.initConnect(ch.pipeline());
					}
					
				})			
				.connect(addr));
		}
		
		
		Future<Channel> ft = Util.channelFutureAny(promise, futureList);
		// Netty's await(long) takes milliseconds and returns normally on timeout, so the outcome
		// is read from the future's state below.
		ft.await(timeout);
		if(ft.isSuccess()){
			Channel ch = ft.get();
			SocketAddress connectedAddress = ch.remoteAddress();
			Logger2.warn(TAG, "Connect success "+connectedAddress);
			
			if(initializer!=null){
				Logger2.warn(TAG, "Channel initialize start "+connectedAddress);
				try{
					// init receives the whole unit, not just the connected address; if it throws,
					// the channel is closed before rethrowing so the caller never gets a
					// half-set-up channel.
					initializer.init(ch.pipeline(),addressUnit);
				}catch(Exception e){
					ch.close();
					throw e;
				}
				Logger2.warn(TAG, "Channel initialize finish "+connectedAddress);
			}
			return (SocketChannel)ch;
		}else if(ft.isDone()){
			// An IOException cause is rethrown as is; any other cause, including null, is wrapped
			// in a new IOException.
			if(ft.cause()!=null&&ft.cause() instanceof IOException){
				Logger2.warn(TAG, "Connect failed with IOException "+addressUnit.list);
				throw ((IOException)ft.cause());
			}else{
				Logger2.warn(TAG, "Connect failed with non-IOException "+addressUnit.list);
				throw new IOException("channel connect failed",ft.cause());
			}
		}else{
			Logger2.warn(TAG, "Connect timeout "+addressUnit.list);
			// Closes every attempt, pending ones included, so none can finish connecting after the
			// caller has given up.
			for(ChannelFuture f : futureList){
				f.channel().close();
			}
			throw new TimeoutException("Connect timeout");
		}
	}
	
	/**
	 * Returns the first active cached channel in the unit's address order; otherwise connects,
	 * caches and returns a new one, with failures from newChannel propagating.
	 */
	public SocketChannel getChannel(long timeout,final PipelineInitializer initializer, int limit)throws Exception{

		for( InetSocketAddress addr : addressUnit.list){
			SocketChannel ch = channelCache.get(addr);
			// An inactive cached channel is removed and closed, and the search moves on to the
			// next address.
			if(ch!=null&&!ch.isActive()){
				channelCache.remove(addr);
				ch.close();
				ch =null;
				Logger2.warn(TAG, "Found non-active channel in cache, close it");
			}
			if(ch!=null){	
				Logger2.warn(TAG, "Found channel in cache for address: "+addressUnit);
				return ch;
			}
		}
		SocketChannel ch = newChannel(addressUnit, timeout, initializer,false,limit);
		// Stored under its remote address, so a later call finds it when that address appears in
		// the unit's list.
		channelCache.put(ch.remoteAddress(), ch);
		Logger2.warn(TAG, "New channel is created for address: "+addressUnit);
		return ch;
	}

	/**
	 * Always makes a new connection; on any failure it returns null and the cache is left as it
	 * was, since it is cleared only after success.
	 */
	public Channel updateTracedChannel(long timeout, PipelineInitializer initializer, int limit){
		try {
			SocketChannel ch = newChannel(this.addressUnit, timeout, initializer,false,limit);
			channelCache.clear();
			channelCache.put(ch.remoteAddress(), ch);
			return ch;
		} catch (Exception e) {
			Logger2.warn(TAG, "New channel is created for address: "+this.addressUnit);
			return null;
		}
	}
	
	
	public interface PipelineInitializer{
		void initConnect(ChannelPipeline pipeline);
		void init(ChannelPipeline pipeline,AddressUnit unit) throws Exception;
	}
}
