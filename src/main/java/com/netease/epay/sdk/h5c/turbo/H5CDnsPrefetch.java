package com.netease.epay.sdk.h5c.turbo;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.h5c.H5cRouteUtil;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Resolves the hosts the H5C pages load from (the SDK server and the route table's pages) once,
 * off the main thread, so the first page load skips the lookups.
 */
public class H5CDnsPrefetch {

    public void start() {
        final Set<String> hosts = new LinkedHashSet<>();
        addHost(hosts, SdkConfig.serverUrl);
        for (String url : H5cRouteUtil.getRouteMapping().values()) {
            addHost(hosts, url);
        }
        if (hosts.isEmpty()) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (String host : hosts) {
                    try {
                        InetAddress.getAllByName(host);
                    } catch (Exception ignored) {
                        // A host that does not resolve is looked up again when the page loads.
                    }
                }
            }
        }, "epay-h5c-dns");
        thread.setDaemon(true);
        thread.start();
    }

    private static void addHost(Set<String> hosts, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (!TextUtils.isEmpty(host)) {
            hosts.add(host);
        }
    }
}
