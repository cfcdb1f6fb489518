/*
 * Resolves hostnames for OkHttp, choosing between the system resolver and an HTTP-based DNS
 * service run by HttpDnsManager. lookup checks the HttpDnsTester switch, then goes through
 * lookupWithFallback. That method tries the system resolver first and, once it fails for a host,
 * records the host so later lookups ask HTTP DNS first. lookupHttpDnsIps reads DomainCache and
 * turns IP strings into cached InetAddress objects. The recorded hosts are forgotten on each
 * reconnect, and thread-local state reports the duration and source of the calling thread's last
 * lookup.
 */
package com.netease.yanxuan.http;

import android.content.Context;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import abtest.HttpDnsTester;
import app.util3.LogUtils2;
import util.collection.CollectionUtils2;
import app.option.NetworkChangeListener;
import app.httpdns.HttpDnsManager;
import sdk.network.DomainCache;
import sdk.network.NetworkConfig;
import sdk.net.dns.model.DnsRecord;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dns;

public class HttpDns implements Dns, NetworkChangeListener {
    /**
     * Hosts configured in init; lookupHttpDnsIps resolves synchronously only for hosts in this
     * list.
     */
    public static final List<String> httpDnsHosts = new ArrayList<String>() {
        {
            add("m.shop.example");
            add("shop.example");
            add("images.cdn.example");
            add("goods.cdn.example");
            add("assets.cdn.example");
        }
    };

    public Dns systemDns;
    /**
     * Written by lookup on the thread doing the lookup, so the getters report that thread only and
     * give 0 and false on threads that never looked up.
     */
    public ThreadLocal<Long> lookupTime;
    public ThreadLocal<Boolean> usedFallback;
    /**
     * Maps an IP string to its InetAddress so each distinct IP is converted once across all
     * threads.
     */
    public Map<String, InetAddress> ipCache;
    public HttpDnsTester dnsConfig;
    public Set<String> fallbackHosts;
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static volatile HttpDns instance = null;

    /**
     * Double-checked locking on the volatile field yields one shared instance; each construction
     * also registers itself as a network listener.
     */
    public static HttpDns getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }

        return instance;
    }

    public HttpDns() {
        systemDns = SYSTEM;
        lookupTime = new ThreadLocal<>();
        usedFallback = new ThreadLocal<>();
        ipCache = new ConcurrentHashMap<>();
        dnsConfig = new HttpDnsTester();
        fallbackHosts = Collections.synchronizedSet(new HashSet<String>());
        NetworkUtil.addNetworkChangeListener(this);
    }

    /**
     * Static and independent of getInstance: it only configures HttpDnsManager with httpDnsHosts,
     * with the service and preloading switched on.
     */
    public static void init(Context context) {
        NetworkConfig.ConfigBuilder configBuilder = new NetworkConfig.ConfigBuilder();
        configBuilder.withEnabled(true);
        configBuilder.withPreloadEnabled(true);
        configBuilder.withServiceList(httpDnsHosts);
        NetworkConfig config = configBuilder.build();
        HttpDnsManager.getInstance().init(context, config);
    }

    @Override
    public void onNetworkChanged(boolean isConnected, int networkType) {
        // Disconnect events keep the set; after a reconnect every host goes back to trying the
        // system resolver first.
        if (isConnected) { //网络状态改变时，清空fallbackhost列表
            fallbackHosts.clear();
        }
    }

    /**
     * 将host标记为"被污染"，今后解析将从httpdns处请求
     *
     * @return true as host is added
     * false as already in fallbackHost list or httpdns disabled
     */
    public boolean markFallback(String host) {
        // The switch is checked first, so while HTTP DNS is disabled the set is left untouched.
        return dnsConfig.isHttpDnsEnabled() && fallbackHosts.add(host);
    }

    public long getLookupTime() {
        Long time = lookupTime.get();
        return time != null ? time : 0;
    }

    public boolean isFallbackUsed() {
        Boolean used = usedFallback.get();
        return used != null ? used : false;
    }

    /**
     * Uses the cached record's IPs when it has any, even expired ones, and then queues a refresh
     * on the single background thread. With no cached IPs it resolves synchronously, but only for
     * hosts in httpDnsHosts, so any other host gets an empty list.
     */
    public final List<InetAddress> lookupHttpDnsIps(String host) throws UnknownHostException {
        List<InetAddress> results = new ArrayList<>();
        DnsRecord dnsRecord = DomainCache.getDomain(host);
        List<String> dnsIps = dnsRecord == null ? null : dnsRecord.getIps();
        if (CollectionUtils2.isCollectionEmpty(dnsIps)) {
            if (httpDnsHosts.contains(host)) {
                dnsIps = HttpDnsManager.getInstance().resolveHost(host);
            }
        } else {
            if (dnsRecord.isExpired()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        HttpDnsManager.getInstance().resolveHost(host);
                    }
                });
            }
        }
        if (!CollectionUtils2.isCollectionEmpty(dnsIps)) {
            for (String dnsIp : dnsIps) {
                LogUtils2.info("httpdns", "dns ip=" + dnsIp);
                InetAddress address = ipCache.get(dnsIp);
                if (address == null) {
                    address = InetAddress.getByName(dnsIp);
                    ipCache.put(dnsIp, address);
                }
                results.add(address);
            }
        }
        return results;
    }

    /**
     * A host already in fallbackHosts asks HTTP DNS first and uses the system resolver only if
     * that returns nothing. Any other host goes to the system resolver first; on
     * UnknownHostException it joins fallbackHosts and tries HTTP DNS. The original exception is
     * rethrown only when HTTP DNS also returns no addresses.
     */
    public final List<InetAddress> lookupWithFallback(String host) throws UnknownHostException {
        List<InetAddress> inetAddressList = new ArrayList<>();
        if (fallbackHosts.contains(host)) {
            inetAddressList = lookupHttpDnsIps(host);
            if (CollectionUtils2.isCollectionEmpty(inetAddressList)) {
                inetAddressList = systemDns.lookup(host); // 如果根据域名从本地缓存或者从HttpDns返回的服务器列表为空，则降级到启用系统DNS解析
                usedFallback.set(false);
            } else {
                usedFallback.set(true);
            }
        } else {
            UnknownHostException exception = null;
            try {
                inetAddressList = systemDns.lookup(host);
                usedFallback.set(false);
            } catch (UnknownHostException ex) {
                exception = ex;
                // Added before retrying, so even if this retry fails, later lookups for the host
                // start with HTTP DNS until the next reconnect.
                fallbackHosts.add(host);
                inetAddressList = lookupHttpDnsIps(host);
                usedFallback.set(true);
            }
            if (exception != null && inetAddressList.isEmpty()) {
                throw exception;
            }
        }
        return inetAddressList;
    }

    public void resetLookupTime() {
        lookupTime.set(0L);
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        long start = System.currentTimeMillis();
        // Reset first so a value left by this thread's previous lookup never carries into this
        // one.
        usedFallback.set(false);
        List<InetAddress> inetAddressList;
        // With HTTP DNS switched off, only the system resolver is used and usedFallback stays
        // false.
        if (dnsConfig.isHttpDnsEnabled()) {
            inetAddressList = lookupWithFallback(host);
        } else {
            inetAddressList = systemDns.lookup(host);
        }
        long end = System.currentTimeMillis();
        // Reached only on success; if a lookup throws, this thread keeps its previous duration.
        lookupTime.set(end - start);
        LogUtils2.info("HttpDns", String.format(Locale.CHINA, "%s: %d", host, lookupTime.get()));
        return inetAddressList;
    }
}
