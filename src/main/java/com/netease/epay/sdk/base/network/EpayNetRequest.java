/*
 * Holds one request's url, parameters and send time, and counts retries so that only the device
 * registration request can be retried, up to MAX_RETRY_TIMES.
 */
package com.netease.epay.sdk.base.network;

import org.json.JSONObject;

public class EpayNetRequest {
	public static final int MAX_RETRY_TIMES = 2;

	private int retryCount = 0;

	public String url;
	public boolean isHome;
	public JSONObject reqParams;
	public long sentRequestAtMillis;
	public IParamsCallback preParamsRequestInit;

	public EpayNetRequest(String url, boolean isHome, JSONObject params,IParamsCallback preParamsRequestInit) {
		super();
		this.url = url;
		this.isHome = isHome;
		this.reqParams = params;
		this.preParamsRequestInit = preParamsRequestInit;
	}

	public EpayNetRequest() {
		super();
	}

	public boolean canRetry() {
		// The url must match exactly. With MAX_RETRY_TIMES at 2, a retry is allowed after zero or
		// one increments and refused after two.
		return "device_regist.htm".equals(url) && retryCount < MAX_RETRY_TIMES;
	}

	public void incrementRetry() {
		retryCount++;
	}

	public long responseTime() {
		return System.currentTimeMillis() - sentRequestAtMillis;
	}
	
	@Override
	public String toString() {
		return url;
	}
}
