/*
 * Resolves host names to IP lists through an HTTP DNS service and falls back to the system
 * resolver, keeping results in the in-memory DomainCache and the persistent DomainConfigStore.
 * init must run first: it sets the context and config, restores stored domains, services and
 * session id, preloads the configured hot domains and refreshes the server list when it is stale.
 * A lookup flows resolveHost → getCachedIps → queryHosts → resolveDomains → requestDomains, which
 * caches every parsed record. Network changes re-resolve domains on TaskExecutor2, and sessionId
 * is shared state written by the server-list refresh and sent with each domain request.
 */
package app.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.netease.httpdns.util.NetworkMonitor;

import app.httpdns.client.callback.RequestListener;
import app.httpdns.client.callback.ResolveCallback;
import app.httpdns.client.callback.ResultCallback;
import app.httpdns.client.http.HttpClient;
import sdk.net.dns.log.DnsLog;
import sdk.net.dns.model.DnsRecord;
import app.httpdns.client.model.HttpResponse;
import sdk.net.dns.model.ServerRecord;
import sdk.network.DomainCache;
import sdk.network.NetworkConfig;
import sdk.network.TaskExecutor2;
import sdk.storage.DomainConfigStore;
import sdk.storage.SharedPreferencesManager;
import sdk.storage.SharedPreferencesProvider;
import sdk.storage.SpUtils;
import app.util.network.Md5Util;
import app.util.network.NetworkInfoUtil;
import app.util.network.TokenGenerator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Used as a process-wide singleton; getInstance does not call init, so callers must do that before
 * resolving.
 */
public class HttpDnsManager {

	public Context context;
	public RequestListener listener;
	public NetworkConfig config;

	public NetworkMonitor networkMonitor;
	/**
	 * Static, so only the very first onNetworkChanged call of the process just records the network
	 * type instead of refreshing.
	 */
	public static boolean firstNetworkCheck = true;
	/**
	 * Sent as the X-SESSION-ID header; replaced from the store in init and regenerated by
	 * refreshServerList.
	 */
	public String sessionId = "";
	public String lastNetworkType;

	public static HttpDnsManager instance = null;
	
	public static HttpDnsManager getInstance() {
		if (instance == null) {
			synchronized (HttpDnsManager.class) {
				if (instance == null) {
					instance = new HttpDnsManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns null for a null or empty list. When the HTTPS attempt yields null or no records,
	 * DomainCache.advanceIndex runs before the single HTTP retry, so the retry goes through
	 * whatever server address DomainCache now yields.
	 */
	public final List<DnsRecord> resolveDomains(List<String> checkNameList) {
		if (checkNameList == null || checkNameList.size() == 0) {
			return null;
		}

		List<DnsRecord> list = requestDomains(checkNameList, true);
		if (list == null || list.size() == 0) {
			DomainCache.advanceIndex();
			list = requestDomains(checkNameList, false);
		}
		return list;
	}

	/**
	 * Joins the hosts into one comma-separated query, so a single request resolves every host in
	 * the list.
	 */
	public final List<DnsRecord> requestDomains(List<String> checkNameList, boolean useHttps) {
		if (checkNameList == null || checkNameList.size() < 1) {
			return null;
		}
		
		List<DnsRecord> httpDnsList = null;
		
        StringBuilder sb = new StringBuilder();
		for (int i = 0; i < checkNameList.size(); i++) {
			sb.append(stripScheme(checkNameList.get(i)));
			sb.append(",");
		}
		String checkHostString = sb.toString();
		if (TextUtils.isEmpty(checkHostString)) {
			return null;
		}
		
		checkHostString = checkHostString.substring(0, checkHostString.length() - 1);
		// buildRequestUrl returns the address without a scheme, so the scheme is prepended
		// afterwards; the free flag is always off here and the scope parameter follows the preload
		// setting.
		String url = buildRequestUrl(checkHostString, false, config.isPreloadEnabled(), useHttps);
		DnsLog.debug("handlerMultiHttpDNS url : " + url);
		String scheme = useHttps ? "https://" : "http://";
		url = scheme + url;
		
		HttpResponse response = HttpClient.request(url, null, buildRequestHeaders(), listener);
		if (response != null) {
			// 解析返回的域名ip结果，都存入内存缓存中
			String responseBody = response.getBody();
			httpDnsList = DnsRecord.parseList(responseBody);
			Map<String, List<String>> logMap = new HashMap<String, List<String>>(8);
			// Records are cached and the listener notified only when parsing produced at least one
			// record; otherwise the null or empty list is returned as is.
			if (httpDnsList != null && httpDnsList.size() > 0) {
				for (int i = 0, len = httpDnsList.size(); i < len; i++) {
					DnsRecord domain = httpDnsList.get(i);
					cacheRecord(domain);
					// Host-to-IP map passed to the listener for logging.
					logMap.put(domain.getHost(), domain.getIps());
				}

				if (listener != null) {
					listener.onRequestFinished(url, checkNameList.toString(), response.getCostTime(), responseBody, logMap);
				}
			}
		}
		return httpDnsList;
	}

	/**
	 * Runs on TaskExecutor2. HTTPS is tried first and HTTP only when parsing gives null;
	 * storeRecords ignores a null list, so a double failure leaves the refresh time unchanged and
	 * the next refreshIfStale retries.
	 */
	public final void refreshServerList() {
		TaskExecutor2.execute(new Runnable() {

			@Override
			public void run() {
				// 先用https请求服务列表，失败再用http
				String url = buildServerListUrl(true);
				HttpResponse serverResponse = HttpClient.request(url, null, getDefaultHeaders(), listener);
				List<ServerRecord> data = ServerRecord.parseList(serverResponse == null ? null : serverResponse.getBody());
				// A new session id is made after every attempt, whether or not parsing succeeded.
				sessionId = Md5Util.md5(TokenGenerator.generate() + System.currentTimeMillis());
				if (data == null) {
					url = buildServerListUrl(false);
					serverResponse = HttpClient.request(url, null, getDefaultHeaders(), listener);
					data = ServerRecord.parseList(serverResponse == null ? null : serverResponse.getBody());
					sessionId = Md5Util.md5(TokenGenerator.generate() + System.currentTimeMillis());
				}
				storeRecords(data);
			}
		});
	}

	/**
	 * A null context returns before anything is set, leaving config null until getConfig supplies
	 * a default.
	 */
	public void init(Context context, NetworkConfig config) {
		if (context == null) {
			return;
		}

		// Keeps the application context, while the monitor and store below receive the context as
		// passed in.
		this.context = context.getApplicationContext();

		if (config != null) {
			this.config = config;
		} else {
			this.config = NetworkConfig.ConfigBuilder.create();
		}

		SharedPreferencesProvider sharedPreferencesProvider = this.config.getProvider();
		if (sharedPreferencesProvider != null) {
			SharedPreferencesManager.setProvider(sharedPreferencesProvider);
		}

		networkMonitor = new NetworkMonitor();
		networkMonitor.register(context);
		DomainConfigStore.init(context);

		// Stored domains and services are restored before preloading, so the preload and later
		// lookups start from the persisted cache.
		DomainCache.setDomainMap(DomainConfigStore.getInstance().loadDomains());
		sessionId = DomainConfigStore.getInstance().getSessionId();
        DomainCache.setServices(DomainConfigStore.getInstance().loadServices());

        preloadHotDomains();

		refreshIfStale();
	}

	public final String stripScheme(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		if (url.contains("http://")) {
			url = url.replace("http://", "");
		}

		if (url.contains("https://")) {
			url = url.replace("https://", "");
		}

		return url;
	}

	/**
	 * Does nothing when the config has no hot-domain list or it is empty; otherwise the choice
	 * between the two preload strategies is made on the worker thread.
	 */
	public final void preloadHotDomains() {
		final List<String> hotNameList = config.getDomainList();
		if (hotNameList != null) {
			DnsLog.debug("preLoadDomain hotNameList :  " + hotNameList.toString());
			final int hotCount = hotNameList.size();

			if (hotCount > 0) {
				TaskExecutor2.execute(new Runnable() {
					@Override
					public void run() {
						if (config.isCacheEnabled()) {
							preloadFromCache(hotCount, hotNameList);
						} else {
							preloadExpiredDomains(hotCount, hotNameList);
						}
					}
				});
			}
		}
	}

	/**
	 * With caching enabled, every hot domain not in DomainCache's list is resolved, whether or not
	 * a cached record already exists.
	 */
	public final void preloadFromCache(int hotCount, List<String> hotNameList) {
		List<String> resultList = new ArrayList<String>();
		for (int n = 0; n < hotCount; n++) {
			String domain = hotNameList.get(n);
			if (!DomainCache.isDomainInList(domain)) {
				resultList.add(domain);
			}
		}
		DnsLog.debug("getPreLoadDomainListFromCache : " + resultList.toString());
		resolveDomains(resultList);
	}

	/**
	 * A stored value of -1 means no refresh has been recorded. 21600000 ms is 6 × 60 × 60 × 1000,
	 * six hours; a newer timestamp leaves the server list untouched.
	 */
	public final void refreshIfStale() {

		long lastRefreshTime = SpUtils.getLong(this.context,
				"wangguanbu_service_config_sp", "server_refresh_time", -1L);
		if (lastRefreshTime == -1) {
			refreshServerList();
			return;
		}

		// 距上次刷新超过6小时
		if (System.currentTimeMillis() - lastRefreshTime > 21600000L) {
			refreshServerList();
			return;
		}
	}

	/**
	 * Skips records with no host. Memory is always updated; the persistent copy only once init has
	 * set a context.
	 */
	public final void cacheRecord(DnsRecord response) {
		if (response == null || TextUtils.isEmpty(response.getHost())) {
			return;
		}

		DomainCache.putDomain(response.getHost(), response);
		if (context != null) {
			DomainConfigStore.getInstance().saveDomain(response.getHost(), response);
		}
	}

	/**
	 * The refresh timestamp is written only for a non-null list, and the list goes to DomainCache
	 * before being saved together with the current session id.
	 */
	public final void storeRecords(List<ServerRecord> serverList) {
		if (serverList != null) {
			SpUtils.putLong(this.context, "wangguanbu_service_config_sp",
					"server_refresh_time", System.currentTimeMillis());
			DomainCache.setServices(serverList);
			if (context != null) {
				DomainConfigStore.getInstance().saveServices(serverList);
				DomainConfigStore.getInstance().setSessionId(sessionId);
			}
		}
	}

	/**
	 * Ignores an empty type or one equal to the last seen type. The domain list is computed on the
	 * calling thread from both types, the re-resolution runs on TaskExecutor2, and lastNetworkType
	 * is updated right after scheduling.
	 */
	public void onNetworkChanged() {
		String currentNetworkType = NetworkInfoUtil.getNetworkName();

		if (TextUtils.isEmpty(currentNetworkType) || currentNetworkType.equals(lastNetworkType)) {
			return;
		}

		if (firstNetworkCheck) {
			firstNetworkCheck = false;
			lastNetworkType = currentNetworkType;
			return;
		}

		DnsLog.debug("networkType : " + currentNetworkType + "  preNetworkType : " + lastNetworkType);
		// 异步进行网络切换域名刷新
		final List<String> domainList = DomainCache.getDomainsForNetwork(
				currentNetworkType, lastNetworkType, config);
		TaskExecutor2.execute(new Runnable() {
			@Override
			public void run() {
				resolveDomains(domainList);
			}
		});

		lastNetworkType = currentNetworkType;
	}

	/**
	 * Collects hosts cached under the current network whose record reports needsUpdate; returns
	 * null when that network has no records. Only the map lookup is done under the DomainCache
	 * class lock.
	 */
	public final List<String> getValidHosts() {
		// 当前网络的缓存中需要一并刷新的域名
		String currentNetwork = NetworkInfoUtil.getNetworkName();
		Map<String, DnsRecord> tmpNetworkMap;
		synchronized (DomainCache.class) {
			tmpNetworkMap = (Map<String, DnsRecord>) DomainCache.getDomainMap().get(currentNetwork);
		}

		if (tmpNetworkMap == null || tmpNetworkMap.size() == 0) {
			return null;
		}

		List<String> validHostList = new ArrayList<String>();

		for (Iterator it = tmpNetworkMap.keySet().iterator(); it.hasNext();) {
			String host = (String) it.next();
			DnsRecord record = tmpNetworkMap.get(host);
			if (record != null && record.needsUpdate()) {
				validHostList.add(record.getHost());
			}
		}

		return validHostList;
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * Builds on a fresh default header map each call, adding the session id.
	 */
	public final Map<String, String> buildRequestHeaders() {
		Map<String, String> header = getDefaultHeaders();
		header.put("X-SESSION-ID", sessionId);
		return header;
	}

	/**
	 * For example hosts "a.com,b.com" with scoped true gives the server address followed by
	 * "/httpdns/v2/d?domain=a.com,b.com&scope=", with no scheme.
	 */
	public final String buildRequestUrl(String hosts, boolean free, boolean scoped, boolean useHttps) {
		StringBuilder url = new StringBuilder();
		url.append(DomainCache.getServerAddress(useHttps));
		url.append("/httpdns/v2/d?domain=");
		url.append(hosts);

		if (free) {
			url.append("&free=on");
		}
		if (scoped) {
			url.append("&scope=");
		}

		return url.toString();
	}

	/**
	 * Unlike buildRequestUrl, this includes the scheme. When an "updated_at" value is stored it is
	 * appended as "?v=<value>".
	 */
	public final String buildServerListUrl(boolean useHTTPS) {
		String scheme = useHTTPS ? "https://" : "http://";
		String serverUrl = scheme + DomainCache.getServerAddress(useHTTPS) + "/httpdns/v2/s";

		long updateTime = SpUtils.getLong(this.context, "wangguanbu_service_config_sp",
				"updated_at", -1L);
		if (updateTime != -1) {
			StringBuilder url = new StringBuilder();
			url.append(serverUrl);
			url.append("?v=");
			url.append(updateTime);
			serverUrl = url.toString();
		}
		return serverUrl;
	}

	/**
	 * Order: listed domain → system DNS, returning at once without calling the callback; then the
	 * cache; then an HTTP DNS query; finally the system resolver. The list check uses the domain
	 * as given, the other steps use the scheme-stripped host.
	 */
	public final List<String> resolveHost(String domain, ResultCallback callback) {
		String host = stripScheme(domain);
		List<String> ipList = null;

		// 白名单里直接返回当前结果
		if (DomainCache.isDomainInList(domain)) {
			DnsLog.debug(">>>>>>>>>> domain " + host + " is in DomainInWhiteList");
			return resolveWithSystemDns(host);
		} else {

			ipList = getCachedIps(host);
			if (ipList == null || ipList.size() == 0) {
				DnsLog.debug(">>>>>>>>>> domain : " + domain + " has no cache");

				List<String> queryList = new ArrayList<String>();
				queryList.add(host);
				// 内存中无域名对应ip记录，请求httpdns
				List<DnsRecord> domainList = queryHosts(queryList, null);
				if (domainList != null &&
						domainList.size() > 0) {
					DnsRecord domainObj = domainList.get(0);
					if (domainObj != null)
						ipList = domainObj.getIps();
				}
			}

			// Reached when the cache missed and the query gave nothing, or when getCachedIps
			// returned null for an expired record with the config disabled.
			if (ipList == null || ipList.size() == 0) {
				DnsLog.error(">>>>>>>>>> domain : " + domain + " request failed !");
				ipList = resolveWithSystemDns(host);
			}
		}

		if (callback != null) {
			callback.onResult(ipList);
		}

		return ipList;
	}

	public final Map<String, String> getDefaultHeaders() {
		Map<String, String> header = new HashMap<String, String>();
		header.put("X-SDK-VERSION", "v1.1.8");
		return header;
	}

	/**
	 * No record or no IPs gives null. A fresh record gives its IPs. An expired one gives its stale
	 * IPs plus an async re-query when the config is enabled, and null otherwise so the caller
	 * queries itself.
	 */
	public final List<String> getCachedIps(final String domain) {
		// 从缓存获取ip
		DnsRecord domainObj = DomainCache.getDomain(domain);

		if (domainObj == null ||
				domainObj.getIps() == null ||
				domainObj.getIps().size() == 0) {
			return null;
		}

		boolean isExpires = domainObj.isExpired();
		DnsLog.debug("getIpFromCache isExpires : " + isExpires);

		if (isExpires) {
			// 如果缓存中域名记录已经过期，从本地缓存中获取IP，然后异步更新内存中该域名的缓存和本地文件中对应缓存
			if (config.isEnabled()) {
				TaskExecutor2.execute(new Runnable() {
					@Override
					public void run() {
						List<String> queryList = new ArrayList<String>();
						queryList.add(domain);
						queryHosts(queryList, null);
					}
				});
				// 返回本地缓存中的IP
				return domainObj.getIps();
			}
		} else {
			return domainObj.getIps();
		}
		return null;
	}

	public List<String> resolveHost(String domain) {
		return resolveHost(domain, null);
	}

	/**
	 * An unknown host is logged and yields null; addresses keep the order the resolver returned.
	 */
	public final List<String> resolveWithSystemDns(String host) {
		InetAddress[] addresses = null;
		try {
			addresses = InetAddress.getAllByName(host);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		if (addresses == null || addresses.length == 0) {
			return null;
		}
		int length = addresses.length;
		List<String> ipList = new ArrayList<String>(length);
		for (int n = 0; n < length; n++) {
			ipList.add(addresses[n].getHostAddress());
		}

		return ipList;
	}

	/**
	 * Listed domains are resolved by the system, cached records are used as found (even expired),
	 * and only uncached hosts are queried. Hosts from getValidHosts ride along in the same request
	 * so requestDomains refreshes their cache, but they are not returned.
	 */
	public final List<DnsRecord> queryHosts(List<String> hosts, ResolveCallback callback) {
		if (hosts == null || hosts.size() == 0) {
			return null;
		}

		List<DnsRecord> resultList = new ArrayList<DnsRecord>();

		List<String> queryHostList = new ArrayList<String>();

		// 先判断是否在白名单、判断是否在缓存中
		int count = hosts.size();
		for (int i = 0; i < count; i++) {
			String domain = hosts.get(i);

			if (DomainCache.isDomainInList(domain)) {
				DnsRecord domainObj = new DnsRecord();
				domainObj.setHost(domain);
				domainObj.setIps(resolveWithSystemDns(domain));
				resultList.add(domainObj);
				continue;
			}

			DnsRecord domainObj = DomainCache.getDomain(stripScheme(domain));
			// 内存中无域名对应ip记录，请求httpdns
			if (domainObj == null) {
				queryHostList.add(stripScheme(domain));
			} else {
				resultList.add(domainObj);
			}
		}

		List<String> validHostList = getValidHosts();

		List<String> compoundHostList = new ArrayList<String>();
		compoundHostList.addAll(queryHostList);

		if (validHostList != null
				&& validHostList.size() > 0) {
			compoundHostList.addAll(validHostList);
		}

		// With nothing to query, resolveDomains returns null without a network request.
		List<DnsRecord> domainList = resolveDomains(compoundHostList);
		int domainLength = domainList != null ? domainList.size() : 0;
		Map<String, DnsRecord> domainMap = new HashMap<String, DnsRecord>();
		if (domainLength > 0) {
			for (int n = 0; n < domainLength; n++) {
				DnsRecord domainObj = domainList.get(n);
				if (domainObj == null || TextUtils.isEmpty(domainObj.getHost())) {
					continue;
				}
				domainMap.put(domainObj.getHost(), domainObj);
			}
		}
		int length = queryHostList.size();
		if (length > 0) {
			for (int k = 0; k < length; k++) {
				String host = queryHostList.get(k);
				// Matching is by the host string in the returned record; any queried host without
				// a match falls back to the system resolver. Queried hosts are appended after the
				// listed and cached ones.
				DnsRecord domainObj = domainMap.get(host);
				if (domainObj == null) {
					domainObj = new DnsRecord();
					domainObj.setHost(host);
					domainObj.setIps(resolveWithSystemDns(host));
				}
				resultList.add(domainObj);
			}
		}

		if (callback != null) {
			callback.onResolved(resultList);
		}

		return resultList;

	}

	public List<DnsRecord> queryHosts(List<String> hosts) {
		return queryHosts(hosts, null);
	}

	/**
	 * Lazily supplies a default config when init was skipped or got a null context.
	 */
	public NetworkConfig getConfig() {
		if (this.config == null) {
			this.config = NetworkConfig.ConfigBuilder.create();
		}
		return this.config;
	}

	/**
	 * With caching disabled, only hot domains that are not in the list and are missing or expired
	 * in the cache are resolved; hotCount must not exceed the list size.
	 */
	public final void preloadExpiredDomains(int hotCount, List<String> hotNameList) {
		if (hotNameList == null || hotNameList.size() == 0) {
			return;
		}

		List<String> resultList = new ArrayList<String>();
		for (int n = 0; n < hotCount; n++) {
			String domain = hotNameList.get(n);
			if (!DomainCache.isDomainInList(domain)) {
				// 从缓存获取ip
				DnsRecord domainObj = DomainCache.getDomain(domain);

				if (domainObj == null) {
					resultList.add(domain);
				} else {
					boolean isExpires = domainObj.isExpired();
					if (isExpires) {
						resultList.add(domain);
					}
				}
			}
		}
		DnsLog.debug("getPreLoadDomainListFromCache : " + resultList.toString());
		resolveDomains(resultList);
	}

}
