/*
 * Manages the push connection. connect checks the enabled flag and hands doConnect to the
 * executor. doConnect, serialized by the object lock, opens a new PushChannel when the network is
 * up, carries over the old token, starts heartbeats and replays pending binds. On failure it
 * schedules a retry through DelayedTimer, with a delay that doubles up to 32 seconds. bind and
 * ubind also run on the executor and need a connected channel.
 */
package com.netease.mail.android.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.push.Bind;
import com.netease.mail.android.wzp.push.PushChannel;
import com.netease.mobimail.log.Logger2;

import java.util.concurrent.ExecutorService;

public class Push {

	private Context appContext;

	private ExecutorService exec;

	private boolean enabled = false;

	private AndroidPushChannelHandlerFactory pushHandlerFactory;

	/**
	 * The field is volatile because connect, bind and the getters read it without the lock that
	 * doConnect holds while replacing it.
	 */
	private volatile PushChannel pushChannel;

	/**
	 * Retry delay in milliseconds for DelayedTimer, reset to 500 after each successful open.
	 */
	private int delayed = 500;

	/**
	 * Set when a bind could not be sent, and consumed by the next successful doConnect.
	 */
	private boolean isPendingBindsFailed = false;

	private String defaultSubscribeType;

	public Push(Context appContext, ExecutorService exec) {
		this.appContext = appContext;
		this.exec = exec;
	}

	private synchronized void doBind() {

		if (pushChannel == null)
			return;
	}

	private synchronized void doConnect() {
		if (pushChannel != null && pushChannel.isConnect()) {
			Logger2.debug("WZP", "push channel connected ");
			return;
		}

		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo nif = cm.getActiveNetworkInfo();

		if (nif != null && nif.isConnectedOrConnecting()) {

			PushChannel newChannel = null;

			try {
				AndroidPushChannelHandler ac = pushHandlerFactory.createInstance();

				newChannel = PushChannel.open(WZPRuntime.instance().getAppid(), ac);

				Log.d("WZP", "push channel connect success");
				if (newChannel != null) {
					// flag marks a reconnect, which gets an immediate heartbeat after pushChannel
					// is replaced; a first connect only starts the periodic noop.
					boolean flag = true;
					if (pushChannel != null) {
						Log.v("WZPSDK", "the old channel's token = " + pushChannel.getToken());

						newChannel.setToken(pushChannel.getToken());
						pushChannel.close();

					} else {
						flag = false;
					}
					pushChannel = newChannel;
					delayed = 500;

					if (flag) {
						TimeoutTimer.getRunner().quickHeartBeat();
					}
					// startNoop acts only on its first call; later calls do nothing.
					TimeoutTimer.getRunner().startNoop(appContext);
					
					
					if (hasPendingBinds()) {
						Logger2.debug("WZP", "has pending binds");
						// The flag is cleared before rebinding, so a bind that fails again during
						// rebindAll can set it anew.
						setPendingBinds(false);
						ac.rebindAll();
					}
				}
			} catch (final Exception e) {
				Logger2.logException("WZP", e);

				if (newChannel != null) {
					newChannel.close();
				}

				newChannel = null;
			}

			if (newChannel == null) { // Or Network Error !
				// Example: 500 doubles to 1000, 2000, 4000, 8000, 16000 and then 32000 after six
				// failures, and stays at 32000.
				delayed *= 2;

				if (delayed >= 32 * 1000) {
					delayed = 32 * 1000;
				}

				cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

				nif = cm.getActiveNetworkInfo();

				// A retry is scheduled only when the network looks connected; otherwise nothing is
				// rescheduled here.
				if (nif != null && nif.isAvailable() && nif.isConnected()) {
					new DelayedTimer(appContext, new Runnable() {

						@Override
						public void run() {
							connect();
						}

					}, delayed);
				}

			}
		}
	}

	public void connect() {
		if (!enabled) {
			Logger2.info("WZP", "push service is disable");
			return;
		}

		// The check is repeated here so an already connected channel skips the task submission;
		// doConnect checks again under the lock.
		if (pushChannel != null && pushChannel.isConnect()) {
			Logger2.debug("WZP", "push channel connected ");
			return;
		}

		exec.submit(new Runnable() {

			@Override
			public void run() {
				try {
					doConnect();
				} catch (Throwable e) {
					Logger2.logException("WZP", new Exception(e));
				}
			}
		});
	}

	public synchronized void disablePush() {
		enabled = false;
	}
	
	public synchronized void enablePush(String defaultSubscribeType, AndroidPushChannelHandlerFactory factory) {

		this.defaultSubscribeType = defaultSubscribeType;
		this.pushHandlerFactory = factory;

		// A repeat call updates the subscribe type and factory but does not start another connect.
		if (enabled)
			return;

		enabled = true;
		connect();
	}

	public String getChannelInfo() {
		if (pushChannel != null && pushChannel.isConnect()) {
			return pushChannel.toString();
		}
		return "";
	}

	public WZPChannel getPushUnderlyingChannel() {
		if (pushChannel == null) {
			return null;
		}
		return pushChannel.getWZPChannel();
	}

	public String getToken() {
		return (pushChannel != null && pushChannel.isConnect()) ? pushChannel.getToken() : null;
	}

	public void sync() {
		try {
			if (pushChannel != null) {
				pushChannel.sync();
			}
		} catch (Exception e) {

		}
	}

	public void bind(final AndroidBindMessageListener listener, final Bind... binds) {

		exec.submit(new Runnable() {

			@Override
			public void run() {
				// When not connected, this starts a connect. With AndroidBindMessageListener's
				// networkError, the binds are marked pending for replay rather than queued.
				if (pushChannel == null || !pushChannel.isConnect()) {
					Logger2.info("WZP", "push channel is not ready, bind later");
					connect();
					listener.networkError();
					return;
				}

				pushChannel.bind(listener, binds);
			}
		});
	}

	public boolean hasPendingBinds() {
    	return isPendingBindsFailed;
    }
    
    public boolean isEnabled() {
    	return enabled;
    }

    public void setPendingBinds(boolean flag) {
    	this.isPendingBindsFailed = flag;
    }
    
	public void ubind(final Bind... binds) {

		exec.submit(new Runnable() {

			@Override
			public void run() {
				if (pushChannel == null || !pushChannel.isConnect()) {
					return;
				}
				
				try {
					pushChannel.unBind(binds);
				} catch (Exception e) {
					Logger2.logException("WZP", e);
				}
			}
		});
	}

}
