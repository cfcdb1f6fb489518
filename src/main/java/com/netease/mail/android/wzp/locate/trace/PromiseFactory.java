/*
 * Creates unfulfilled Netty promises bound to GlobalEventExecutor, so they do not depend on any
 * channel's event loop.
 */
package com.netease.mail.android.wzp.locate.trace;

import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.GlobalEventExecutor;
import io.netty.util.concurrent.Promise;

public class PromiseFactory {
	
	private static EventExecutor executor = GlobalEventExecutor.INSTANCE;
	@SuppressWarnings("unchecked")
	public static <T> Promise<T> newPromise(){
		return (Promise<T>)new DefaultPromise<T>(executor);
	}
}
