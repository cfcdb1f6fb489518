/*
 * Persists lists of socket addresses in SharedPreferences, one string per key. Each string holds
 * comma-separated "address:port" entries, with IPv6 addresses wrapped in square brackets. put
 * writes this format, getAll parses every key back into a map, and remove deletes one key. Writes
 * go through apply, so they are committed asynchronously.
 */
package com.netease.mail.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.mail.android.wzp.locate.LocateCacheStore;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPLocateCacheStore implements LocateCacheStore {
    private SharedPreferences sp;

    public SPLocateCacheStore(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SPLocateCacheStore(SharedPreferences sp) {
        this.sp = sp;
    }

    @Override
    public Map<String, List<InetSocketAddress>> getAll() {
        Map<String, List<InetSocketAddress>> result = new HashMap<String, List<InetSocketAddress>>();
        Map<String, ?> ls = sp.getAll();
        for (String key : ls.keySet()) {
            // Assumes every value in this preferences file is a String; a value of any other type
            // fails the cast.
            String values = (String) ls.get(key);
            String[] values0 = values.split(",");
            List<InetSocketAddress> list = new ArrayList<InetSocketAddress>(values0.length);
            // The list is added to the map before it is filled, so a key whose entries are all
            // skipped still maps to an empty list.
            result.put(key, list);
            for (String v : values0) {
                if (v.startsWith("[")) {
                    // ipv6 format: [address]:port
                    String[] values1 = v.split("\\]\\:");
                    if (values1.length == 2) {
                        list.add(new InetSocketAddress(values1[0].substring(1), Integer.parseInt(values1[1])));
                    } else if (values1.length == 1) {
                        // should not appear
                        list.add(new InetSocketAddress(values1[0].substring(1), 80));
                    }
                } else {
                    // ipv4 format: address:port
                    String[] values1 = v.split("\\:");
                    if (values1.length == 2) {
                        list.add(new InetSocketAddress(values1[0], Integer.parseInt(values1[1])));
                    } else if (values1.length == 1) {
                        // should not appear
                        list.add(new InetSocketAddress(values1[0], 80));
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void put(String key, List<InetSocketAddress> socketAddresses) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < socketAddresses.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            InetSocketAddress socketAddress =  socketAddresses.get(i);
            // An address with no resolved InetAddress matches neither branch, so it adds no text
            // of its own.
            if (socketAddress.getAddress() instanceof Inet4Address) {
                sb.append(socketAddress.getAddress().getHostAddress());
                sb.append(":");
                sb.append(socketAddress.getPort());
            } else if (socketAddress.getAddress() instanceof Inet6Address) {
                sb.append("[");
                sb.append(socketAddress.getAddress().getHostAddress());
                sb.append("]");
                sb.append(":");
                sb.append(socketAddress.getPort());
            }
        }
        // Replaces any earlier list stored under the key; an empty list is stored as an empty
        // string.
        sp.edit().putString(key, sb.toString()).apply();
    }

    @Override
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
