/*
 * A Netty NIO socket channel that carries several transfers over one connection, each keyed by an
 * integer transfer id. Listener/channel pairs and timers for each id live in two maps that are
 * changed under the channel's monitor. register refuses new ids once the socket is closed.
 * raiseException passes an error to every registered listener and then closes the channel. close
 * drops all listeners and marks the linked address as unlinked.
 */
package com.netease.mail.android.wzp.internel;

import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WZPMessageReadListener;
import com.netease.mail.android.wzp.locate.WZPAddress;

import io.netty.channel.ChannelFuture;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.HashedWheelTimer;

import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WZPIoChannel extends NioSocketChannel {
	
	/**
	 * Pairs the listener that receives one transfer's messages with the WZPChannel that owns that
	 * transfer.
	 */
	static public class ObjectPair{
		WZPMessageReadListener listener;
		WZPChannel channel;

		public ObjectPair(WZPMessageReadListener listener, WZPChannel channel) {
			super();
			this.listener = listener;

			this.channel = channel;
		}
	}
	
	public void addTimer(HashedWheelTimer hwt, int transferid) {
		synchronized (this) {
			id2timer.put(transferid, hwt);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ChannelFuture close() {
		// Listeners are cleared before the socket closes, so a later getListener call for any id
		// returns null.
		id2Listener.clear();
		if (linkedAddress != null) {
			linkedAddress.setLinked(false);
		}
		return super.close();
	}

	public WZPMessageReadListener getListener(int transferid) {
		synchronized (this) {
			if(id2Listener.containsKey(transferid)) {
				return id2Listener.get(transferid).listener;
			}
			return null;
		}
	}
	
	public void raiseException(Throwable throwable) {
		synchronized (this) {
			for (Map.Entry<Integer, ObjectPair> entry : id2Listener.entrySet()) {
				entry.getValue().listener.raiseException(throwable);
			}
			this.close();
		}
	}
	
	public void register(int transferid, WZPChannel channel, WZPMessageReadListener listener) throws Exception {
		synchronized (this) {
			// Throws SocketException on a closed channel instead of storing a pair that close has
			// already passed.
			if (!isOpen()) {
				throw new SocketException();
			}
			id2Listener.put(transferid, new ObjectPair(listener, channel));
		}
	}

	public void removeListener(int transferid) {
		synchronized (this) {
			id2Listener.remove(transferid);
		}
	}
	
	public HashedWheelTimer removeTimer(int transferid) {
		synchronized (this) {
			HashedWheelTimer hwt = id2timer.remove(transferid);
			return hwt;
		}
	}
	
	
	/**
	 * Static, so ids are unique across all channels in the process, starting at 1.
	 */
	private static AtomicInteger sid = new AtomicInteger(0);
	public int allocTransferId() {
		return sid.incrementAndGet();
	}
	
	private ConcurrentHashMap<Integer, ObjectPair> id2Listener = new ConcurrentHashMap<Integer, ObjectPair>();

	private ConcurrentHashMap<Integer, HashedWheelTimer> id2timer = new ConcurrentHashMap<Integer, HashedWheelTimer>();	
	
	private WZPAddress linkedAddress;
	
	public WZPAddress getLinkedAddress() {
		return linkedAddress;
	}
	
	public WZPChannel getWZPChannel(int transid) {
		return id2Listener.get(transid).channel;
	}
	
	public void setLinkedAddress(WZPAddress linkedAddress) {
		this.linkedAddress = linkedAddress;
	}
}
