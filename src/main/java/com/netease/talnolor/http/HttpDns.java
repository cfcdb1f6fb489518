/*
 * Resolves host names for OkHttp by handing each lookup to the system resolver, then timing it and
 * logging the host with its cost in milliseconds. The cost and an in-lookup flag live in thread
 * locals, so getLastLookupCost and isInLookup report only what the calling thread's own last
 * lookup wrote. getInstance creates a single shared instance lazily. The constructor registers the
 * object for network changes, and cachedHosts is emptied whenever the network reports connected.
 */
package com.netease.talnolor.http;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.util.LogUtil;

import app.option.NetworkChangeListener;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HttpDns implements Dns, NetworkChangeListener {

    private static final String TAG = "HttpDns";

    public static final List<String> hostList = new ArrayList<String>() {{
        add("m.shop.example");
        add("shop.example");

        add("img.cdn.example");
        add("goods.cdn.example");
        add("assets.cdn.example");
    }};

    /**
     * Volatile together with the double check in getInstance makes other threads see a fully
     * constructed object once the reference is non-null.
     */
    public static volatile HttpDns instance;
    public Dns delegate = Dns.SYSTEM;
    public ThreadLocal<Long> lookupStartTime = new ThreadLocal();
    public ThreadLocal<Boolean> lookupFlag = new ThreadLocal();
    public Set<String> cachedHosts = new HashSet<>();

    public HttpDns() {
        NetworkUtil.addListener(this);
    }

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

    public long getLastLookupCost() {
        Long startTime = lookupStartTime.get();
        // A thread that has never finished a lookup, or only failed ones, gets 0.
        return startTime != null ? startTime.longValue() : 0;
    }

    public boolean isInLookup() {
        Boolean flag = lookupFlag.get();
        return flag != null ? flag.booleanValue() : false;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // If the delegate throws UnknownHostException, the method leaves before the store below,
        // so this thread keeps its previous cost.
        long start = System.currentTimeMillis();
        lookupFlag.set(false);
        List<InetAddress> ans = delegate.lookup(hostname);
        long end = System.currentTimeMillis();

        // Stores the elapsed time rather than a start time; for example, start 1000 and end 1042
        // store 42.
        lookupStartTime.set(end - start);
        LogUtil.logInfoChunked(TAG, String.format(Locale.CHINA, "%s: %d", hostname, lookupStartTime.get()));

        return ans;
    }

    public boolean isHostExcluded(String urlString) {
        // do not exclude
        return false;
    }

    public void resetLookupCost() {
        // Zeroes only the calling thread's value.
        lookupStartTime.set(0L);
    }

    @Override
    public void onNetworkChanged(boolean connected, int type) {
        if (connected) {
            cachedHosts.clear();
        }
    }
}
